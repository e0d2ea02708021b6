package net.mivorio.dev354518.app332798;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * entryId holds the entry _id set in bindView. A null view field means that view is absent or
 * disabled.
 */
public final class ViewHolder {
  TextView titleView = null;
  TextView descriptionView = null;
  TextView dateView = null;
  ImageView thumbnailView = null;
  int entryId = 0;

  protected ViewHolder() {
  }
}
