package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseAdBanner subclass whose overrides all do nothing. It reports layout resource 0 and that it
 * is disabled. It returns false after inflation, and showBanner returns false without adding
 * anything to the view group.
 */
public final class LeadBoltBanner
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
