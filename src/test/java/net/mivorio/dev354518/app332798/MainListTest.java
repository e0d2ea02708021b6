/*
 * Checks the main screen's list of six sections: their titles, icons from the adapter's loader
 * thread, the activity each row opens, and that a reused row ends with the icon of its latest
 * position. awaitIcons() is also used by StartTest to wait for icons before inspecting rows.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {
  /**
   * Indexed like the rows: row i shows TITLES[i] and starts the class whose simple name is
   * SECTIONS[i].
   */
  private static final String[] TITLES = {"Page one", "Page two", "Page three", "Page four", "News", "About"};
  private static final String[] SECTIONS = {"Custompage155442", "Custompage155519", "Custompage155520",
      "Custompage155521", "Rss50956", "About33097"};

  /** Waits for the icon loader's thread, then runs the deliveries it posted to the main thread. */
  static void awaitIcons(BaseListAdapter adapter) throws InterruptedException {
    // The idle before the join runs main-thread work still queued; the idle after it runs the icon
    // deliveries the loader thread posted.
    shadowOf(Looper.getMainLooper()).idle();
    adapter.iconLoader.loaderThread.join(5000);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static ListView startMainList() throws InterruptedException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ListView list = (ListView) activity.findViewById(R.id.section_list);
    awaitIcons((BaseListAdapter) list.getAdapter());
    return list;
  }

  private static Bitmap iconOf(View row) {
    return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.row_icon)).getDrawable()).getBitmap();
  }

  @Test public void showsSixSectionsWithTitlesAndIcons() throws Exception {
    ListView list = startMainList();
    // All six rows must be laid out as children, not just be present in the adapter.
    assertEquals(6, list.getChildCount());
    for (int i = 0; i < 6; i++) {
      assertEquals(TITLES[i], ((TextView) list.getChildAt(i).findViewById(R.id.row_title)).getText().toString());
      assertNotNull(iconOf(list.getChildAt(i)));
    }
  }

  @Test public void tappingARowOpensItsSection() throws Exception {
    ListView list = startMainList();
    for (int i = 0; i < 6; i++) {
      // Each click's intent is taken off the queue with getNextStartedActivity, so row i is
      // compared with SECTIONS[i] alone.
      list.performItemClick(list.getChildAt(i), i, i);
      Intent started = shadowOf((MainActivity) list.getContext()).getNextStartedActivity();
      assertEquals("net.mivorio.dev354518.app332798." + SECTIONS[i], started.getComponent().getClassName());
    }
  }

  /** A row recycled before its icon arrived shows only its new icon; a later pass loads again. */
  @Test public void recycledRowTakesOnlyItsNewIcon() throws Exception {
    ListView list = startMainList();
    // A second adapter has its own loader, so its requests and cache are separate from the list's.
    BaseListAdapter adapter = new BaseListAdapter(list.getContext());
    View row = adapter.getView(0, null, list);
    // The row is reused for position 1 before the icon for position 0 has arrived, and afterwards
    // it must show only the icon of position 1.
    adapter.getView(1, row, list);
    awaitIcons(adapter);
    Bitmap second = ((BitmapDrawable) adapter.iconLoader.cache.getDrawable(1)).getBitmap();
    assertSame(second, iconOf(row));

    // Asking again for position 1 once its icon is cached must show the very same bitmap object.
    adapter.getView(1, row, list);
    awaitIcons(adapter);
    assertSame(second, iconOf(row));
  }
}
