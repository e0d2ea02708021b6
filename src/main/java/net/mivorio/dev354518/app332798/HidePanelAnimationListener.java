package net.mivorio.dev354518.app332798;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listens for the end of an animation that hides the panel and then sets
 * the panel's visibility to {@link View#GONE}.
 */
final class HidePanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel; 

	HidePanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Set only once the animation ends; hiding earlier would cut the hide animation off before
		// it plays.
		panel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}	
}
