package net.mivorio.dev354518.app332798;

import android.app.Activity;

/**
 * Stand-in for the ad service's rule for banners that slide out of sight after a while (the ad
 * service is not rebuilt): no banner hides by itself.
 */
final class ActivityChecker {

    static boolean shouldAutoHide(Activity activity) {
        return false;
    }
}
