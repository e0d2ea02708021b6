package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that shows at once and hides by sliding down out of sight. Whether it is shown is kept
 * in its saved view state.
 */
public class SlidingPanel extends LinearLayout {
	private static final int HIDE_DURATION_MS = 300;

	/**
	 * False from the moment hide starts, while the animation still plays.
	 */
	private boolean shown = true;

	public SlidingPanel(Context context) {
		super(context);
	}

	public void show() {
		this.shown = true;
		clearAnimation();
		setVisibility(View.VISIBLE);
	}

	/**
	 * Slides the panel down by its height; HidePanelAnimationListener sets it GONE at the end.
	 */
	public void hide() {
		this.shown = false;
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, getHeight());
		animation.setDuration(HIDE_DURATION_MS);
		animation.setAnimationListener(new HidePanelAnimationListener(this));
		startAnimation(animation);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.shown = this.shown;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		if (savedState.shown) {
			show();
		} else {
			this.shown = false;
			setVisibility(View.GONE);
		}
	}

	public static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		boolean shown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			this.shown = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(this.shown ? 1 : 0);
		}
	}
}
