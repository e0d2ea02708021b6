/*
 * Runnable that starts a given animation on a view when it runs, for example after a Handler
 * delay. The view is held weakly, so a pending post does not keep the view from being collected.
 */
package net.mivorio.dev354518.app332798;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter
  implements Runnable
{
  private final Animation animation;
  private final WeakReference<View> viewRef;
  
  public AnimationStarter(View view, Animation animation)
  {
    this.viewRef = new WeakReference<>(view);
    this.animation = animation;
  }
  
  @Override
  public final void run()
  {
    View view = this.viewRef.get();
    // A collected or gone view is not animated.
    if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE)) {
      view.startAnimation(animation);
    }
  }
}
