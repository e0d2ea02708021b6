/*
 * Tracks a two-finger gesture from raw MotionEvents and reports each move to a ScaleListener.
 * onTouchEvent starts a gesture when a second pointer goes down, keeping a copy of that event as
 * the baseline. updateState then derives spans, focus, time and pressure from the baseline and the
 * current event, and the span getters and getScaleFactor compute from those values lazily. The
 * baseline advances only when the listener returns true. A pointer lifting or a cancel recycles
 * the copies and ends the gesture.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector {
    /**
     * Owned copy made with MotionEvent.obtain; it is recycled before being replaced or dropped.
     */
    MotionEvent previousEvent;
    boolean active;
    boolean inProgress;
    ScaleListener listener;
    float edgeSlop;
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;
    /**
     * -1 marks the length as not yet computed; updateState sets this field, prevSpanLength and
     * cachedRatio back to -1 on every event.
     */
    private float spanLength;
    private float prevSpanLength;
    float focusX;
    float focusY;
    float cachedRatio;
    long timeDelta;
    float lastX;
    float lastY;
    float pressureSum;
    float prevPressureSum;
    Context context;
    private MotionEvent lastEvent;

    public MultiTouchDetector(Context context, ScaleListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * Needs an event with at least two pointers, since it reads pointer index 1.
     */
    static float computeX(MotionEvent event) {
        float firstX = event.getX() - event.getRawX();
        float secondX = event.getX(1);
        return firstX + secondX;
    }

    static float computeY(MotionEvent event) {
        float firstY = event.getY() - event.getRawY();
        float secondY = event.getY(1);
        return firstY + secondY;
    }

    /**
     * Nulling each copy after recycling it keeps a second reset from recycling it again.
     */
    final void reset() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }

        if (this.lastEvent != null) {
            this.lastEvent.recycle();
            this.lastEvent = null;
        }

        this.active = false;
        this.inProgress = false;
    }

    public final float getSpan() {
        if (this.spanLength == -1.0F) {
            // Distance between the two pointers; for example, offsets of 300 and 400 give 500.
            this.spanLength = (float) Math.sqrt(this.spanX * this.spanX + this.spanY * this.spanY);
        }

        return this.spanLength;
    }

    public final float getPrevSpan() {
        if (this.prevSpanLength == -1.0F) {
            this.prevSpanLength = (float) Math.sqrt(this.prevSpanX * this.prevSpanX + this.prevSpanY * this.prevSpanY);
        }

        return this.prevSpanLength;
    }

    final void updateState(MotionEvent event) {
        if (this.lastEvent != null) {
            this.lastEvent.recycle();
        }

        this.lastEvent = MotionEvent.obtain(event);
        this.spanLength = -1.0F;
        this.prevSpanLength = -1.0F;
        this.cachedRatio = -1.0F;
        MotionEvent previous = this.previousEvent;
        // Reads pointers 0 and 1 of both events, so both must hold two pointers.
        float prevX0 = previous.getX(0);
        float prevY0 = previous.getY(0);
        float prevX1 = previous.getX(1);
        float prevY1 = previous.getY(1);
        float currX0 = event.getX(0);
        float currY0 = event.getY(0);
        float currX1 = event.getX(1);
        float currY1 = event.getY(1);
        float dx = currX1 - currX0;
        float dy = currY1 - currY0;
        this.prevSpanX = prevX1 - prevX0;
        this.prevSpanY = prevY1 - prevY0;
        this.spanX = dx;
        this.spanY = dy;
        // Focus is the midpoint of the two pointers; for example, (100, 200) and (300, 600) give
        // (200, 400).
        this.focusX = dx * 0.5F + currX0;
        this.focusY = dy * 0.5F + currY0;
        this.timeDelta = event.getEventTime() - previous.getEventTime();
        float pressure = event.getPressure(0);
        this.pressureSum = event.getPressure(1) + pressure;
        float prevPressure = previous.getPressure(0);
        this.prevPressureSum = previous.getPressure(1) + prevPressure;
    }

    public final boolean isInProgress() {
        return this.inProgress;
    }

    /**
     * The span now over the span of the previous event, e.g. fingers moving from 200 to 300
     * apart give 1.5.
     */
    public final float getScaleFactor() {
        if (this.cachedRatio == -1.0F) {
            this.cachedRatio = getSpan() / getPrevSpan();
        }

        return this.cachedRatio;
    }

    /**
     * A second pointer going down starts the gesture; each move then reports to the listener, and
     * a move that the listener takes becomes the previous event. A pointer going up ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The baseline is a copy of this very event, so the scale factor here is 1. A third
        // pointer going down does not restart the gesture.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            reset();
            this.previousEvent = MotionEvent.obtain(event);
            updateState(event);
            this.inProgress = true;
        } else if (action == MotionEvent.ACTION_MOVE && this.inProgress) {
            updateState(event);
            // When the listener declines, the old baseline stays, so the next factor spans both
            // moves. For example, spans of 200, 220 and 240 give 1.2.
            if (this.listener.onScale(this)) {
                this.previousEvent.recycle();
                this.previousEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }
}
