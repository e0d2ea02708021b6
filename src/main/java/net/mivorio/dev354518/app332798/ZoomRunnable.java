/*
 * Animates a zoom around a fixed center on the view's handler, reposting itself until the duration
 * has passed.
 */
package net.mivorio.dev354518.app332798;

final class ZoomRunnable implements Runnable {
    final float centerX;
    final float centerY;
    final float durationMs;
    final float startScale;
    final float deltaScale;
    final long startTime;
    final ImageViewTouchBase view;


    ZoomRunnable(ImageViewTouchBase view, float durationMs, long startTime, float startScale, float deltaScale, float centerX, float centerY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        float elapsed = System.currentTimeMillis() - this.startTime;
        elapsed = Math.min(this.durationMs, elapsed);
        // Scale grows linearly, so deltaScale is per millisecond. A start of 1.0, a delta of 0.005
        // and 200 ms reach 2.0, and the clamp above makes the last frame land exactly there.
        float scale = this.startScale + this.deltaScale * elapsed;
        this.view.zoomTo(scale, this.centerX, this.centerY);
        if (elapsed < this.durationMs) {
            this.view.handler.post(this);
        }

    }
}
