/*
 * Turns gestures detected on an ImageViewTouch into zoom, pan, click and long-click actions on
 * that view, invalidating it after each zoom or pan so it redraws. Fling and scroll stand down
 * while a second pointer is down or the view's scale detector reports a pinch in progress.
 */
package net.mivorio.dev354518.app332798;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener
        extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch imageView;

    ImageGestureListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        float scale = this.imageView.getScale();
        // The result is clamped to between 0.9 and the max zoom and stored in currentScaleFactor,
        // so a later pinch compounds from it; the zoom then animates over 200 ms around the tap
        // point.
        scale = this.imageView.computeDoubleTapScale(scale, this.imageView.getMaxZoom());
        scale = Math.max(scale, 0.9F);
        scale = Math.min(this.imageView.getMaxZoom(), scale);
        this.imageView.currentScaleFactor = scale;
        this.imageView.animateZoomTo(scale, event.getX(), event.getY(), 200.0F);
        this.imageView.invalidate();
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onFling(MotionEvent first, MotionEvent second, float velocityX, float velocityY) {
        if (first != null && first.getPointerCount() <= 1 && second.getPointerCount() <= 1 && !this.imageView.scaleDetector.isInProgress()) {
            // Pans by a third of the fling velocity, so 1500 pixels per second in X moves 500
            // pixels.
            this.imageView.animateScrollBy(velocityX / 3.0F, velocityY / 3.0F);
            this.imageView.invalidate();
            return super.onFling(first, second, velocityX, velocityY);
        } else {
            return false;
        }
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // Suppressed while the scaling flag, which ZoomScaleListener sets, is on.
        if (!this.imageView.scaling) {
            this.imageView.performLongClick();
            ImageViewTouch.afterLongPress();
        }

    }

    @Override
    public final boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY) {
        // Only pans when the scale is not exactly 1.0. The distances are negated because
        // GestureDetector reports them as the previous point minus the current one, so the image
        // follows the finger.
        if (first != null && second != null && first.getPointerCount() <= 1 && second.getPointerCount() <= 1 && !this.imageView.scaleDetector.isInProgress() && this.imageView.getScale() != 1.0F) {
            this.imageView.moveBy(-distanceX, -distanceY);
            this.imageView.invalidate();
            return super.onScroll(first, second, distanceX, distanceY);
        } else {
            return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return this.imageView.performClick() ? true : super.onSingleTapConfirmed(event);
    }
}
