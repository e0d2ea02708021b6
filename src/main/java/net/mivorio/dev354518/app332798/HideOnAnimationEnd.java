/*
 * Sets a view to GONE when the animation it listens to ends; start and repeat events are ignored.
 */
package net.mivorio.dev354518.app332798;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
	
	/**
	 * Held weakly so the listener does not keep the view alive; once it is collected, the end
	 * event does nothing.
	 */
	final WeakReference<View> viewRef;
	final int hiddenVisibility;
	
	public HideOnAnimationEnd(View view) {
		viewRef = new WeakReference<>(view);
		hiddenVisibility = View.GONE;		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		View view = viewRef.get();
		if(view != null) {
			view.setVisibility(hiddenVisibility);
		}		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
