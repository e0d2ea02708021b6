package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Shows a bitmap through two matrices: the base matrix fits the bitmap to the view, the
 * supplementary matrix holds the user's zoom and pan on top of it. A scale of 1 is the fitted
 * bitmap.
 */
public class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final BitmapRotator bitmapDisplayed = new BitmapRotator();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private float maxZoom = 1.0F;

    public ImageViewTouchBase(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted to the view, with the zoom and pan reset.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmapDisplayed.setBitmap(bitmap);
        this.suppMatrix.reset();
        fitBitmap();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitBitmap();
    }

    /**
     * Scales the bitmap about its centre to fit the view and centres it. The zoom may go up to
     * four screen pixels per bitmap pixel, and at least to the fitted size.
     */
    private void fitBitmap() {
        BitmapRotator rotator = this.bitmapDisplayed;
        if (rotator.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float ratio = Math.max(rotator.rotatedWidth / (float) getWidth(), rotator.rotatedHeight / (float) getHeight());
        this.baseMatrix.reset();
        this.baseMatrix.postTranslate(-rotator.width / 2.0F, -rotator.height / 2.0F);
        this.baseMatrix.postRotate(rotator.rotation);
        this.baseMatrix.postScale(1.0F / ratio, 1.0F / ratio);
        this.baseMatrix.postTranslate(getWidth() / 2.0F, getHeight() / 2.0F);
        this.maxZoom = Math.max(1.0F, ratio * 4.0F);
        setImageMatrix(getImageViewMatrix());
    }

    private Matrix getImageViewMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    float getScale() {
        this.suppMatrix.getValues(this.matrixValues);
        return this.matrixValues[Matrix.MSCALE_X];
    }

    float getMaxZoom() {
        return this.maxZoom;
    }

    /**
     * The offset in left and top that would put the bitmap back in place: centred on an axis
     * where it is smaller than the view, else with no gap at either edge.
     */
    RectF getCenter() {
        BitmapRotator rotator = this.bitmapDisplayed;
        if (rotator.bitmap == null) {
            return new RectF();
        }
        RectF rect = new RectF(0.0F, 0.0F, rotator.width, rotator.height);
        getImageViewMatrix().mapRect(rect);
        return new RectF(centerOffset(rect.left, rect.right, getWidth()), centerOffset(rect.top, rect.bottom, getHeight()), 0.0F, 0.0F);
    }

    private static float centerOffset(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2.0F - start;
        } else if (start > 0.0F) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0.0F;
    }

    /**
     * Moves the bitmap as it is; it may leave its place until the next moveBy or zoomTo.
     */
    void panBy(float dx, float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Moves the bitmap and keeps it in place.
     */
    void moveBy(float dx, float dy) {
        panBy(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * Zooms to the scale about the point (x, y) of the view, keeping the bitmap in place.
     */
    void zoomTo(float scale, float x, float y) {
        float delta = scale / getScale();
        this.suppMatrix.postScale(delta, delta, x, y);
        moveBy(0.0F, 0.0F);
    }

    /**
     * Zooms from the current scale to the target linearly over durationMs.
     */
    void animateZoomTo(float scale, float x, float y, float durationMs) {
        float startScale = getScale();
        this.handler.post(new ZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, x, y));
    }
}
