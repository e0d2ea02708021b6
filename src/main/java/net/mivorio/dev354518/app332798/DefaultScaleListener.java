/*
 * Accepts every scale step by returning true, so MultiTouchDetector takes each move as its new
 * baseline.
 */
package net.mivorio.dev354518.app332798;

public class DefaultScaleListener implements ScaleListener {
    @Override
    public boolean onScale(MultiTouchDetector detector) {
        return true;
    }
}
