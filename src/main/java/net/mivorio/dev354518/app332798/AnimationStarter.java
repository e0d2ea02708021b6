package net.mivorio.dev354518.app332798;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a pending delayed post does not keep the view alive.
 */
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
    View view = (View)this.viewRef.get();
    Animation animation = this.animation;
    // The value 8 is View.GONE. A collected or gone view is not animated.
    if ((view != null) && (animation != null) && (view.getVisibility() != 8)) {
      view.startAnimation(animation);
    }
  }
}
