/*
 * Applies pinch steps to an ImageViewTouch by compounding them into its stored scale.
 */
package net.mivorio.dev354518.app332798;

final class ZoomScaleListener implements ScaleChangeListener {
    final ImageViewTouch imageView;

    private ZoomScaleListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    ZoomScaleListener(ImageViewTouch imageView, byte unused) {
        this(imageView);
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        this.imageView.scaling = true;
        // Example: a current scale of 2.0 times a factor of 1.5 gives 3.0, which is cut to a max
        // zoom of 2.5. Storing the clamped value keeps later steps from compounding past the
        // limits.
        float scale = this.imageView.currentScaleFactor * scaleFactor;
        scale = Math.max(scale, 0.9F);
        scale = Math.min(this.imageView.getMaxZoom(), scale);
        this.imageView.zoomTo(scale, focusX, focusY);
        float clamped = Math.max(scale, 0.9F);
        this.imageView.currentScaleFactor = Math.min(this.imageView.getMaxZoom(), clamped);
        this.imageView.zoomDirection = 1;
        this.imageView.invalidate();
        return true;
    }
}
