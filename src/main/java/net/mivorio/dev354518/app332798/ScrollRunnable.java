/*
 * Animates a pan by a target offset over 500 ms on the view's handler. It reposts itself each
 * frame and recenters the view once the time is up.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.RectF;

final class ScrollRunnable implements Runnable {
    final float targetX;
    final float targetY;
    final long startTime;
    final float duration;
    float lastX;
    float lastY;
    final ImageViewTouchBase view;

    ScrollRunnable(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
        this.view = view;
        this.duration = 500.0F;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0F;
        this.lastY = 0.0F;
    }

    @Override
    public final void run() {
        float elapsed = System.currentTimeMillis() - this.startTime;
        float time = Math.min(this.duration, elapsed);
        float x = Easing.easeOutCubic(time, this.targetX, this.duration);
        float y = Easing.easeOutCubic(time, this.targetY, this.duration);
        // Pans only by the change since the last frame, so the total movement matches
        // Easing.easeOutCubic's value for the current time. startTime must come from
        // System.currentTimeMillis too, since elapsed time is measured on that clock.
        this.view.panBy(x - this.lastX, y - this.lastY);
        this.lastX = x;
        this.lastY = y;
        if (time < this.duration) {
            this.view.handler.post(this);
        } else {
            RectF center = this.view.getCenter();
            if (center.left != 0.0F || center.top != 0.0F) {
                this.view.moveBy(center.left, center.top);
            }
        }

    }
}
