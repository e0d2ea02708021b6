/*
 * Base for ad banners that inflate a layout into a container and, when placed at the top or
 * bottom, may slide away later. Subclasses supply the layout id, an enabled flag and a hook that
 * receives the inflated view. showBanner inflates the view, calls the hook and adds the view, then
 * posts an AnimationStarter that slides the view off after a delay. FallbackAdManager sets
 * listener and isVisible when it picks a banner. The lifecycle hooks do nothing unless overridden.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BaseAdBanner
{
  boolean isVisible = false;
  FallbackListener listener;
  private boolean isHidden = false;
  
  protected abstract boolean isEnabled();
  
  protected abstract boolean onViewInflated(Activity activity, View view);
  
  /**
   * Returns true once a view is inflated and added. Returns false when activity or group is null,
   * the banner is disabled, there is no inflater, or inflation yields null.
   */
  public boolean showBanner(Activity activity, ViewGroup group, AdPlacement placement)
  {
    boolean shown;
    if ((activity != null) && (group != null))
    {
      shown = false;
      LayoutInflater inflater = activity.getLayoutInflater();
      int layoutResId = getLayoutResId();
      View view;
      if ((isEnabled()) && (inflater != null))
      {
        // With a null parent the root's layout attributes are dropped, and addView gives the view
        // the group's default layout params.
        view = inflater.inflate(layoutResId, null);
        if (view != null) {
          onViewInflated(activity, view);
        }
      }
      else
      {
        view = null;
      }
      if (view != null)
      {
        group.addView(view);
        // slide the banner out of sight after 20 seconds
        switch (placement)
        {
        case DOWN: 
          if (ActivityChecker.shouldAutoHide(activity))
          {
            // Handler() binds to the calling thread's Looper, so this path needs a thread with a
            // Looper, such as the UI thread.
            Handler handler = new Handler();
            // Y moves from 0 to one full view height downward over 500 ms, so the banner slides out
            // below.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
            animation.setDuration(500L);
            animation.setInterpolator(new AccelerateInterpolator(1.0F));
            animation.setAnimationListener(new HideOnAnimationEnd(view));
            handler.postDelayed(new AnimationStarter(view, animation), 20000L);
            return true;
          }
          break;
        case UP: 
          if (ActivityChecker.shouldAutoHide(activity))
          {
            Handler handler = new Handler();
            // Y ends at -1 times the view's own height, so a top banner slides out upward.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
            animation.setDuration(500L);
            animation.setInterpolator(new AccelerateInterpolator(1.0F));
            animation.setAnimationListener(new HideOnAnimationEnd(view));
            handler.postDelayed(new AnimationStarter(view, animation), 20000L);
          }
          break;
        default: 
          break;
        }
        shown = true;
      }
    }
    else
    {
      shown = false;
    }
    return shown;
  }
  
  protected abstract int getLayoutResId();
  
  protected void onActivityCreate(Activity activity) {}
  
  protected void onActivityDestroy(Activity activity) {}
  
  protected void onActivityResume(Activity activity) {}
}
