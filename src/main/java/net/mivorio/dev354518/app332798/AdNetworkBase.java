package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an ad network's banner: the ad service is not rebuilt, so this banner is inert. It
 * has no layout (id 0), is never enabled, and showBanner returns false without touching the
 * container. FallbackNetworkOne to FallbackNetworkFive are the same inert banner.
 */
public class AdNetworkBase
        extends BaseAdBanner {
    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean showBanner(Activity activity, ViewGroup viewGroup, AdPlacement placement) {
        return false;
    }
}
