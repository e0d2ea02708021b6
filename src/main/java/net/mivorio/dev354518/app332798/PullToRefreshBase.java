package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a PullToRefreshHeaderView hidden above the top by a
 * negative top padding. Pulling the content down from its top scrolls the header into view; released
 * past the header's height, the header stays showing the refreshing label and the listener is
 * called, until onRefreshComplete scrolls it back.
 */
public abstract class PullToRefreshBase extends LinearLayout {

  /**
   * The header's mode for pulling down from the top: it shows the downward arrow.
   */
  static final int MODE_PULL_DOWN_TO_REFRESH = 1;
  /**
   * Pixels of pull per pixel of header scroll.
   */
  private static final float FRICTION = 2.0f;
  private static final int PULL_TO_REFRESH = 0;
  private static final int RELEASE_TO_REFRESH = 1;
  private static final int REFRESHING = 2;

  private final PullToRefreshHeaderView header;
  private final int headerHeight;
  private final int touchSlop;
  private final Handler handler = new Handler();
  private int state = PULL_TO_REFRESH;
  private boolean dragging;
  private float initialY;
  private float lastY;
  private SmoothScrollRunnable currentScroll;
  private RefreshCompleteListener listener;

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    header = new PullToRefreshHeaderView(context, MODE_PULL_DOWN_TO_REFRESH,
        context.getString(R.string.pull_to_refresh_release_label),
        context.getString(R.string.pull_to_refresh_pull_label),
        context.getString(R.string.pull_to_refresh_refreshing_label));
    header.showPullLabel();
    addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    header.measure(unspecified, unspecified);
    headerHeight = header.getMeasuredHeight();
    setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), getPaddingBottom());
  }

  /**
   * Whether the content shows its top, so that a pull down starts a refresh rather than a scroll.
   */
  abstract boolean isReadyForPull();

  public final void setOnRefreshListener(RefreshCompleteListener listener) {
    this.listener = listener;
  }

  final void setHeaderScroll(int y) {
    scrollTo(0, y);
  }

  /**
   * Shows the header with the refreshing label, as a released pull does.
   */
  public final void setRefreshing() {
    state = REFRESHING;
    header.showRefreshing();
    smoothScrollTo(-headerHeight);
  }

  /**
   * Scrolls the header back out of sight.
   */
  public final void onRefreshComplete() {
    if (state != PULL_TO_REFRESH) {
      state = PULL_TO_REFRESH;
      header.showPullLabel();
      smoothScrollTo(0);
    }
  }

  /**
   * Takes the touches over from the content once they move down by more than the touch slop from
   * its top.
   */
  @Override public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      dragging = false;
      initialY = lastY = event.getY();
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      startDragIfPulled(event);
    }
    return dragging;
  }

  /**
   * Gets the touches the content leaves, for example on an empty view, as well as those taken over.
   */
  @Override public final boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        return state != REFRESHING && isReadyForPull();
      case MotionEvent.ACTION_MOVE:
        startDragIfPulled(event);
        if (dragging) {
          lastY = event.getY();
          pullEvent();
        }
        return dragging;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (!dragging) {
          return false;
        }
        dragging = false;
        if (state == RELEASE_TO_REFRESH) {
          setRefreshing();
          listener.onComplete();
        } else {
          state = PULL_TO_REFRESH;
          smoothScrollTo(0);
        }
        return true;
      default:
        return false;
    }
  }

  private void startDragIfPulled(MotionEvent event) {
    if (!dragging && state != REFRESHING && event.getY() - lastY > touchSlop && isReadyForPull()) {
      lastY = event.getY();
      dragging = true;
    }
  }

  /**
   * Follows the pull and switches the label as it passes the header's height either way.
   */
  private void pullEvent() {
    final int scroll = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
    setHeaderScroll(scroll);
    if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
      state = RELEASE_TO_REFRESH;
      header.showReleaseLabel();
    } else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
      state = PULL_TO_REFRESH;
      header.showPullLabelFlipped();
    }
  }

  private void smoothScrollTo(int y) {
    if (currentScroll != null) {
      currentScroll.stop();
    }
    currentScroll = new SmoothScrollRunnable(this, handler, getScrollY(), y);
    handler.post(currentScroll);
  }
}
