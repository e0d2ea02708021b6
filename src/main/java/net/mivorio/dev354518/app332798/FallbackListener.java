package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;

/**
 * Told by a banner's network when it has no ad, so the next network in line is tried.
 */
public interface FallbackListener {
    /**
     * Starts the next search from the first network again.
     */
    void resetFallbackIndex();

    /**
     * Shows the banner of the next network after the current one in the given view.
     */
    void showNextFallbackNetwork(Activity activity, View view);
}
