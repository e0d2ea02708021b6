/*
 * Supplies a BaseAdBanner that does nothing: it reports itself disabled, never shows a banner,
 * ignores inflated views and returns 0 as its layout id.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledHeaderExtension extends BaseAdBanner {
  @Override protected final boolean onViewInflated(Activity activity, View inflatedView) {
    return false;
  }

  @Override public final boolean showBanner(Activity activity, ViewGroup banner, AdPlacement placement) {
    return false;
  }

  @Override protected final boolean isEnabled() {
    return false;
  }

  @Override protected final int getLayoutResId() {
    return 0;
  }
}
