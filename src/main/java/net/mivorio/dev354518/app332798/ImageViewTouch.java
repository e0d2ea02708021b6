package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable image view: a pinch zooms about the fingers, a double tap zooms in by steps, a drag
 * pans and a fling scrolls the bitmap.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * The scale a pinch starts from; kept between 0.9 and the maximum zoom.
     */
    float currentScaleFactor = 1.0F;
    /**
     * Set once a pinch has zoomed, until the fingers are lifted.
     */
    boolean scaling;
    /**
     * 1 while double taps zoom in, -1 once the maximum is reached and the next one zooms out.
     */
    int zoomDirection = 1;
    final MultiTouchDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
        final ScaleChangeListener zoomListener = new ZoomScaleListener(this, (byte) 0);
        this.scaleDetector = new MultiTouchDetector(context, new DefaultScaleListener() {
            @Override
            public boolean onScale(MultiTouchDetector detector) {
                return zoomListener.onScale(detector.getScaleFactor(), detector.focusX, detector.focusY);
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.currentScaleFactor = getScale();
    }

    /**
     * Each double tap zooms in by a third of the maximum; one that reaches the maximum turns the
     * direction, so the next one returns to the fitted size.
     */
    float computeDoubleTapScale(float scale, float maxZoom) {
        if (this.zoomDirection == 1) {
            float next = scale + maxZoom / 3.0F;
            if (next < maxZoom) {
                return next;
            }
            this.zoomDirection = -1;
            return maxZoom;
        }
        this.zoomDirection = 1;
        return 1.0F;
    }

    /**
     * Pans by (x, y) with an ease-out over 500 ms, then puts the bitmap back in place.
     */
    void animateScrollBy(float x, float y) {
        this.handler.post(new ScrollRunnable(this, System.currentTimeMillis(), x, y));
    }

    /**
     * Called after a long press has performed the long click; the view keeps no state that a long
     * press changes.
     */
    static void afterLongPress() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.scaling = false;
        }
        return true;
    }
}
