/*
 * Banner that never shows anything: showBanner returns false without touching the group, isEnabled
 * is false and the layout id is 0, while the lifecycle hooks stay the inherited no-ops.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdView extends BaseAdBanner
{
  @Override
  protected final boolean isEnabled()
  {
    return false;
  }
  
  @Override
  protected final boolean onViewInflated(Activity activity, View view)
  {
    return false;
  }
  
  @Override
  public final boolean showBanner(Activity activity, ViewGroup group, AdPlacement placement)
  {
    return false;
  }
  
  @Override
  protected final int getLayoutResId()
  {
    return 0;
  }
}
