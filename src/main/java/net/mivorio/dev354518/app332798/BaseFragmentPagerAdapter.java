package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * One page per cursor row. Subclasses build the page from the row the cursor has been moved to.
 * The context is accepted for subclasses' sake; the base does not need it.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {

  protected final Cursor cursor;

  public BaseFragmentPagerAdapter(Context context, FragmentManager fm, Cursor c) {
    super(fm);
    cursor = c;
  }

  /**
   * Builds the page for the row the cursor is on.
   */
  public abstract Fragment getItem(Cursor cursor);

  @Override public Fragment getItem(int position) {
    cursor.moveToPosition(position);
    return getItem(cursor);
  }

  @Override public int getCount() {
    return cursor.getCount();
  }
}
