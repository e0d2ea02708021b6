/*
 * Its return value tells MultiTouchDetector whether to make the current move the new baseline.
 */
package net.mivorio.dev354518.app332798;

public interface ScaleListener {
    boolean onScale(MultiTouchDetector multiTouchDetector);
}
