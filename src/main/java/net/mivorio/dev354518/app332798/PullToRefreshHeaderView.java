package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header shown above pull-to-refresh content. It switches between the pull, release and refreshing
 * states using the label text, the arrow rotation and a progress bar.
 */
public final class PullToRefreshHeaderView extends FrameLayout {

	private final ImageView arrowImage;
	private final ProgressBar progressBar;
	private final TextView titleText;

	private final Animation flipDownAnimation;
	private final Animation flipUpAnimation;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;

	public PullToRefreshHeaderView(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);

		// Inflating with this view as root attaches the layout here, so the lookups below search
		// the inflated children.
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		titleText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final LinearInterpolator linearInterpolator = new LinearInterpolator();

		// Turns the arrow half a turn around its own centre in 150 ms. Fill-after keeps it
		// pointing the new way once the animation ends.
		flipUpAnimation = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
		                                      Animation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(linearInterpolator);
		flipUpAnimation.setDuration(150);
		flipUpAnimation.setFillAfter(true);

		// Exact reverse of flipUpAnimation, returning the arrow to its resting orientation.
		flipDownAnimation = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
		                                        Animation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(linearInterpolator);
		flipDownAnimation.setDuration(150);
		flipDownAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		// Mode 2 shows the upward arrow, every other mode the downward one
		switch (mode) {
			case 2:
				arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
				break;
			default:
				arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
				break;
		}
	}

	/**
	 * Back to the pull state: the arrow is shown and the spinner is removed from the layout.
	 */
	public final void showPullLabel() {
		titleText.setText(pullLabel);
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public final void showReleaseLabel() {
		titleText.setText(releaseLabel);
		// Clearing first cancels a flip still in progress, so the new one starts from a known
		// state.
		arrowImage.clearAnimation();
		arrowImage.startAnimation(flipUpAnimation);
	}

	public final void showRefreshing() {
		titleText.setText(refreshingLabel);
		arrowImage.clearAnimation();
		// INVISIBLE rather than GONE keeps the arrow's space in the layout while the spinner
		// shows.
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns from the release state to the pull label and turns the arrow back down.
	 */
	public final void showPullLabelFlipped() {
		titleText.setText(pullLabel);
		arrowImage.clearAnimation();
		arrowImage.startAnimation(flipDownAnimation);
	}

	/**
	 * Sets the text color of the header label.
	 *
	 * @param color - Color to set text to.
	 */
	public final void setTextColor(int color) {
		titleText.setTextColor(color);
	}

	/**
	 * Sets the text label to display when releasing will start the refresh.
	 *
	 * It is shown on the next call to {@link #showReleaseLabel()}.
	 *
	 * @param releaseLabel - Label to display
	 */
	public final void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	/**
	 * Sets the text label to display when the user can pull to refresh.
	 *
	 * It is shown on the next call to {@link #showPullLabel()} or
	 * {@link #showPullLabelFlipped()}.
	 *
	 * @param pullLabel - Label to display
	 */
	public final void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	/**
	 * Sets the text label to display while the content is refreshing.
	 *
	 * It is shown on the next call to {@link #showRefreshing()}.
	 *
	 * @param refreshingLabel - Label to display
	 */
	public final void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}
}
