package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * A ListView under a pull-to-refresh header. The list takes the attributes written for this view
 * and the id android.R.id.list.
 */
public class PullToRefreshListView extends PullToRefreshBase {

  private final InternalListView listView;

  public PullToRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    listView = new InternalListView(this, context, attrs);
    listView.setId(android.R.id.list);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
  }

  public final ListView getRefreshableView() {
    return listView;
  }

  /**
   * Reached through the list's setEmptyView. The view moves under the header in the list's place,
   * so an empty list can be pulled too.
   */
  public void setEmptyView(View emptyView) {
    if (emptyView.getParent() != this) {
      if (emptyView.getParent() != null) {
        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
      }
      addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }
    listView.setEmptyViewInternal(emptyView);
  }

  @Override final boolean isReadyForPull() {
    final Adapter adapter = listView.getAdapter();
    if (adapter == null || adapter.isEmpty()) {
      return true;
    }
    final View first = listView.getChildAt(0);
    return listView.getFirstVisiblePosition() == 0 && first != null
        && first.getTop() >= listView.getPaddingTop();
  }
}
