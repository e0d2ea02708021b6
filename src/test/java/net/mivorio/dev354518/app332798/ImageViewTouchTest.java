/*
 * Checks zooming and panning of ImageViewTouch showing a 300x300 bitmap in a 400x400 view, where
 * the fitted scale 1 maps the bitmap to 0,0 to 400,400. touch() builds multi-pointer events 50 ms
 * apart, shown() reads where the image matrix puts the bitmap, and animated() first runs the
 * posted animation frames.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README example: a 300x300 bitmap fitted to a 400x400 ImageViewTouch (maximum zoom 3). */
@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
  /**
   * ACTION_POINTER_DOWN for pointer index 1, the second finger landing while the first is down.
   */
  private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
  private ImageViewTouch view;
  private long time;

  @Before public void showBitmap() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    view = new ImageViewTouch(activity);
    view.setImageBitmap(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
    activity.setContentView(view, new ViewGroup.LayoutParams(400, 400));
    shadowOf(Looper.getMainLooper()).idle();
    time = SystemClock.uptimeMillis();
  }

  /** Dispatches an event with one pointer per (x, y) pair, each event 50 ms after the last. */
  private void touch(int action, float... xy) {
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    // Advancing 50 ms per event keeps event times increasing, so taps and flings see fixed,
    // realistic time gaps.
    time += 50;
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  /**
   * Both fingers sit on y 200 symmetric about x 200, so the pinch is centred on the view and the
   * scale changes by toSpan divided by fromSpan.
   */
  private void pinch(float fromSpan, float toSpan) {
    touch(MotionEvent.ACTION_DOWN, 200 - fromSpan / 2, 200);
    touch(POINTER_DOWN, 200 - fromSpan / 2, 200, 200 + fromSpan / 2, 200);
    touch(MotionEvent.ACTION_MOVE, 200 - toSpan / 2, 200, 200 + toSpan / 2, 200);
    touch(MotionEvent.ACTION_UP, 200 - toSpan / 2, 200);
  }

  /** Runs the posted animation frames; they take their time from the wall clock. */
  private Rect animated() {
    shadowOf(Looper.getMainLooper()).idle();
    return shown();
  }

  private Rect shown() {
    // Maps the bitmap's bounds rather than the view's, so the result is the drawn image's
    // rectangle in view pixels.
    RectF rect = new RectF(0, 0, 300, 300);
    view.getImageMatrix().mapRect(rect);
    Rect rounded = new Rect();
    rect.round(rounded);
    return rounded;
  }

  @Test public void pinchZoomsAboutTheFingers() {
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(POINTER_DOWN, 100, 100, 200, 100);
    touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
    // The span goes from 100 to 200, so the scale is 2 with the midpoint 150,100 fixed: 150 -
    // 150*2 = -150 and 100 - 100*2 = -100, and the 800 pixel size gives 650 and 700.
    assertEquals(2f, view.getScale(), 0.001f);
    assertEquals(new Rect(-150, -100, 650, 700), shown());
    touch(MotionEvent.ACTION_UP, 50, 100);
    assertFalse(view.scaling);
  }

  @Test public void pinchStaysBetweenMinimumAndMaximumZoom() {
    // A span ratio of 4 from scale 1 would give 4 and is held at the maximum 3. The next pinch
    // asks for 3*10/400 and is held at 0.9, where the 360 pixel image is centred at 20 to 380.
    pinch(100, 400);
    assertEquals(3f, view.getScale(), 0.001f);
    pinch(400, 10);
    assertEquals(0.9f, view.getScale(), 0.001f);
    assertEquals(new Rect(20, 20, 380, 380), shown());
  }

  @Test public void doubleTapZoomsInAnimated() {
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(MotionEvent.ACTION_UP, 100, 100);
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(MotionEvent.ACTION_UP, 100, 100);
    // The double tap at 100,100 must end at scale 2 about the tap point: 100 - 100*2 = -100 and
    // -100 + 800 = 700.
    assertEquals(new Rect(-100, -100, 700, 700), animated());
  }

  @Test public void dragPansTheZoomedBitmap() {
    view.zoomTo(2, 200, 200);
    touch(MotionEvent.ACTION_DOWN, 200, 200);
    touch(MotionEvent.ACTION_MOVE, 150, 170);
    // From -200,-200,600,600 at scale 2, the drag of -50,-30 shifts the image by exactly that
    // amount.
    assertEquals(new Rect(-250, -230, 550, 570), shown());
  }

  @Test public void flingWhoseDownWasNotSeenIsIgnored() {
    view.zoomTo(2, 200, 200);
    // No ACTION_DOWN comes before these moves, so the image must stay where zoomTo(2, 200, 200)
    // left it, even after the animation frames run.
    touch(MotionEvent.ACTION_MOVE, 300, 200);
    touch(MotionEvent.ACTION_MOVE, 250, 200);
    touch(MotionEvent.ACTION_UP, 200, 200);
    assertEquals(new Rect(-200, -200, 600, 600), animated());
  }

  @Test public void flingScrollsAndStopsAtTheEdge() {
    view.zoomTo(2, 200, 200);
    touch(MotionEvent.ACTION_DOWN, 300, 200);
    touch(MotionEvent.ACTION_MOVE, 250, 200);
    touch(MotionEvent.ACTION_UP, 200, 200);
    // The move of -50 drags the image at once, and the fling then carries it left until its right
    // edge meets the view's right edge at 400.
    assertEquals(new Rect(-250, -200, 550, 600), shown());
    assertEquals(new Rect(-400, -200, 400, 600), animated());
  }
}
