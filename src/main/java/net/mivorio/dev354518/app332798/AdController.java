package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's controller (ads are not rebuilt): ads are off
 * (AdFlags.isEnabled() is false), so no banner or interstitial shows. Launches run at once, and
 * the activity lifecycle is handed on to FallbackAdManager's banner slots.
 */
public final class AdController {
    private static final AdController instance = new AdController();

    private AdController() {
    }

    public static AdController getInstance() {
        return instance;
    }

    /**
     * Runs the request at once; with ads on, an interstitial would show before it.
     */
    public void launch(Activity activity, LaunchRequest request) {
        request.run();
    }

    /**
     * Called at the end of an activity's onCreate with the layout that would hold its banner; no
     * banner shows whatever placement and enabled say.
     */
    public static void setupAds(Activity activity, ViewGroup layout, AdPlacement placement, boolean enabled) {
        FallbackAdManager.dispatchCreate(activity);
    }

    /**
     * Nothing is handed on for Back.
     */
    public static void onActivityBackPressed(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
        FallbackAdManager.dispatchStart();
    }

    public static void onActivityResume(Activity activity) {
        FallbackAdManager.dispatchResume(activity);
    }

    public static void onActivityPause(Activity activity) {
        FallbackAdManager.dispatchPause();
    }

    public static void onActivityStop(Activity activity) {
        FallbackAdManager.dispatchStop();
    }

    public static void onActivityDestroy(Activity activity) {
        FallbackAdManager.dispatchDestroy(activity);
    }
}
