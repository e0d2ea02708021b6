/*
 * Checks three widgets: a SlidingPanel that hides with an animation and carries its visibility
 * through saved view state, and a BitmapUtils helper view that records the canvas's maximum bitmap
 * size and then leaves. It also checks that an AudioItem survives a Parcel. throughParcel() is the
 * round trip used for both the saved state and the AudioItem.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  /**
   * JUnit builds a new test instance for each test, so each test gets its own started activity.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** Writes the parcelable to a parcel and reads it back through its CREATOR. */
  private static <T extends Parcelable> T throughParcel(T value) {
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(value, 0);
    // Rewinding to the start is needed before reading back what was just written.
    parcel.setDataPosition(0);
    return parcel.readParcelable(WidgetsTest.class.getClassLoader());
  }

  /** The README example of the panel. */
  @Test public void panelHidesAnimatedAndKeepsItsStateAcrossSaveAndRestore() {
    SlidingPanel panel = new SlidingPanel(activity);
    // Saved view state is keyed by view id, so both panels need the same id 1 for the restore to
    // find it.
    panel.setId(1);
    activity.setContentView(panel, new ViewGroup.LayoutParams(400, 100));
    shadowOf(Looper.getMainLooper()).idle();
    panel.hide();
    // hide() animates, so the panel stays visible until the looper has run one second of frames.
    assertEquals(View.VISIBLE, panel.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.GONE, panel.getVisibility());

    SlidingPanel restored = new SlidingPanel(activity);
    restored.setId(1);
    saveAndRestore(panel, restored);
    assertEquals(View.GONE, restored.getVisibility());
    restored.show();
    // The restored panel, shown again, saves VISIBLE back into the first panel, so the state is
    // checked in both directions.
    saveAndRestore(restored, panel);
    assertEquals(View.VISIBLE, panel.getVisibility());
  }

  /** Saves the view state of one panel, parcels it as an activity does, restores it into another. */
  private static void saveAndRestore(SlidingPanel from, SlidingPanel to) {
    SparseArray<Parcelable> state = new SparseArray<>();
    from.saveHierarchyState(state);
    // Replaces the saved object with its parcelled copy, so the restore sees only what the CREATOR
    // rebuilt.
    state.put(1, throughParcel(state.get(1)));
    to.restoreHierarchyState(state);
  }

  @Test public void maxTextureSizeViewRecordsTheCanvasLimitsAndLeaves() {
    // Zeroing the static fields first means the assertions below can only pass if this run set
    // them.
    BitmapUtils.maxTextureWidth = 0;
    BitmapUtils.maxTextureHeight = 0;
    BitmapUtils.determineMaxTextureSize(activity);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The helper must have added exactly one view to the content frame.
    assertEquals(1, content.getChildCount());
    shadowOf(Looper.getMainLooper()).idle();
    Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    // Drawing the content frame onto a 100x100 canvas draws the helper view, which is expected to
    // record that canvas's limits.
    content.draw(canvas);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(canvas.getMaximumBitmapWidth(), BitmapUtils.maxTextureWidth);
    assertEquals(canvas.getMaximumBitmapHeight(), BitmapUtils.maxTextureHeight);
    assertTrue(BitmapUtils.maxTextureWidth > 0);
    // After the looper runs once more, the helper view must have removed itself.
    assertEquals(0, content.getChildCount());
  }

  @Test public void audioItemGoesThroughAParcel() {
    // An AudioItem built from byte 0 must come back from the parcel as an AudioItem.
    assertTrue(throughParcel(new AudioItem((byte) 0)) instanceof AudioItem);
  }
}
