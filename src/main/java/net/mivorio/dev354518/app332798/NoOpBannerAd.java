/*
 * Banner that does nothing: it reports itself disabled, handles no inflated view, and showBanner
 * always returns false.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpBannerAd extends BaseAdBanner {
    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        // Zero is not a valid resource id, so no layout is named.
        return 0;
    }

    @Override
    public boolean showBanner(Activity activity, ViewGroup viewContainer, AdPlacement adPlacement) {
        return false;
    }
}
