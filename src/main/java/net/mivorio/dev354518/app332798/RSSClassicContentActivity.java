package net.mivorio.dev354518.app332798;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through the feed's entries, in the list's order, starting at the tapped one.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
  /** Intent extra: position of the tapped entry in the entries list (entriesListUri, newest first). */
  static final String EXTRA_POSITION = "position";
  /** Intent extra: displayOptions for the pages, DISPLAY_CONTENT or DISPLAY_LINK. */
  static final String EXTRA_DISPLAY_OPTIONS = "display_options";
  static final int DISPLAY_CONTENT = 0;
  static final int DISPLAY_LINK = 1;
  int displayOptions;
  private Cursor cursor;

  /**
   * The entry's full content where it has one, else its summary.
   */
  static String getEntryContent(Cursor c) {
    final String content = c.getString(c.getColumnIndexOrThrow("content"));
    if (content != null && content.length() > 0) {
      return content;
    }
    return c.getString(c.getColumnIndexOrThrow("summary"));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rss_content_activity);
    ActionBarHelper.setupActionBar(getSupportActionBar(), true, 0);

    displayOptions = getIntent().getIntExtra(EXTRA_DISPLAY_OPTIONS, DISPLAY_CONTENT);
    cursor = getContentResolver().query(EntriesContract.entriesListUri, null, null, null, null);
    final ViewPager pager = (ViewPager) findViewById(R.id.entry_pager);
    pager.setAdapter(new RssFragmentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
    pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    cursor.close();
    super.onDestroy();
  }
}
