package net.mivorio.dev354518.app332798;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Moves the header scroll from one Y to another over 190 ms, reposting itself on the handler every
 * 16 ms.
 */
final class SmoothScrollRunnable implements Runnable {

    private final Interpolator interpolator;
    private final int scrollTo;
    private final int scrollFrom;
    private final Handler handler;

    private boolean continueRunning;
    private long startTime;
    private int currentScrollY;

    final PullToRefreshBase pullToRefreshTarget;

    public SmoothScrollRunnable(PullToRefreshBase pullToRefresh, Handler handler, int fromY, int toY) {
        this.pullToRefreshTarget = pullToRefresh;
        continueRunning = true;
        startTime = -1;
        currentScrollY = -1;
        this.handler = handler;
        scrollFrom = fromY;
        scrollTo = toY;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public final void run() {

	/**
	 * Only set startTime if this is the first time we're starting,
	 * else actually calculate the Y delta
	 */
	if (startTime == -1) {
	    startTime = System.currentTimeMillis();
	} else {

	    /**
	     * Progress is normalized to the range 0..1000 over 190 ms
	     */
	    long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
	    normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

	    // Example: scrolling 0 to -100, 95 ms in gives 500, interpolation 0.5, deltaY 50 and
	    // scroll -50. Clamping at 1000 makes the last step land exactly on scrollTo, which ends
	    // the loop.
	    final int deltaY = Math.round((scrollFrom - scrollTo) * interpolator.getInterpolation(normalizedTime / 1000f));
	    currentScrollY = scrollFrom - deltaY;
	    pullToRefreshTarget.setHeaderScroll(currentScrollY);
	}

	// If we're not at the target Y, keep going...
	if (continueRunning && scrollTo != currentScrollY) {
	    handler.postDelayed(this, 16);
	}
    }

    /**
     * Clears the flag as well as pending posts, so a run already executing does not post itself
     * again.
     */
    public final void stop() {
	continueRunning = false;
	handler.removeCallbacks(this);
    }
}
