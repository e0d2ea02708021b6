/*
 * A BaseAdBanner subclass that does nothing. It reports layout resource 0 and says it is disabled.
 * It returns false after inflation, and showBanner returns false without touching the view group.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class FallbackNetworkSeven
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
    public final boolean showBanner(Activity activity, ViewGroup viewGroup, AdPlacement context) {
        return false;
    }
}
