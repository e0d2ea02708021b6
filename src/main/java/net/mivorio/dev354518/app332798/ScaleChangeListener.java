package net.mivorio.dev354518.app332798;

/**
 * Receives a pinch as the factor by which the span changed since the last report and the point
 * between the fingers.
 */
public interface ScaleChangeListener {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
