/*
 * A ListView that passes setEmptyView on to its PullToRefreshListView owner. setEmptyViewInternal
 * lets the owner set the empty view on the list itself through the superclass.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InternalListView extends ListView implements EmptyViewAware {

  final PullToRefreshListView owner;

  public InternalListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
    super(context, attrs);
    this.owner = owner;
  }

  @Override public final void setEmptyViewInternal(View emptyView) {
    super.setEmptyView(emptyView);
  }

  @Override public final void setEmptyView(View emptyView) {
    owner.setEmptyView(emptyView);
  }

  /**
   * Overridden with public access so the owner can read the context menu info, which View declares
   * as protected.
   */
  @Override public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
    return super.getContextMenuInfo();
  }
}
