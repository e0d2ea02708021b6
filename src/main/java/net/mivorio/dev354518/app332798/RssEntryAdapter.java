/*
 * Binds rows of a feed-entries cursor to list item views. Each row shows the title as HTML, a
 * summary, a publication date relative to now and, when enabled, a thumbnail. newView inflates the
 * row layout and caches its child views in a ViewHolder tag, and bindView fills that holder from
 * the current cursor row. Thumbnails come from a static soft-reference cache keyed by entry URI,
 * or else are fetched by an ImageLoadTask that writes back to the same cache. onContentChanged
 * keeps the first visible entry in place across a requery by finding its _id in the new cursor.
 */
package net.mivorio.dev354518.app332798;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RssEntryAdapter extends CursorAdapter {

  /**
   * Returned by PlaceholderImageGetter, so images inside HTML titles take up no visible space.
   */
  protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
  /**
   * Keyed by entry URI string. Values are soft references the system may clear, and bindView
   * removes a cleared entry when it next looks it up. The capacity of 15 is only a sizing hint and
   * does not limit how many entries the map holds.
   */
  protected static final ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<>(15);
  static Html.ImageGetter imageGetter = new PlaceholderImageGetter();
  protected Context context;
  protected ListView listView;
  /**
   * The row layout that newView inflates for every new row.
   */
  protected int layoutId;
  protected final LayoutInflater inflater;
  /**
   * Column indices are resolved once in the constructor, so any cursor used later must keep the
   * same column order.
   */
  protected int idColumn;
  protected int titleColumn;
  protected int dateViewId;
  protected int descriptionViewId;
  protected int thumbnailViewId;
  protected int summaryColumn;
  protected int contentColumn;
  protected int linkColumn;
  protected int pubDateColumn;
  protected int thumbColumn;
  /**
   * Only the five-argument constructor sets this to true and sets thumbnailViewId. While it is
   * false, newView never looks up a thumbnail view.
   */
  protected boolean thumbnailsEnabled = false;
  /**
   * Tells onContentChanged to subtract one header row from the first visible position.
   */
  protected boolean hasHeaderView;
  /**
   * When true, newView hides the date view and drops it from the holder, so bindView skips dates.
   */
  protected boolean hideDate;
  protected int titleViewId;
  /**
   * When true, bindView checks media_link before thumb to decide whether there is a thumbnail to
   * load.
   */
  protected boolean useMediaLink = false;
  /**
   * Both values must be nonzero for newView to resize the thumbnail and its selector; 0 keeps the
   * sizes set in the layout.
   */
  protected int thumbWidth = 0, thumbHeight = 0;
  protected int thumbGravity = Gravity.CENTER;
  protected int mediaLinkColumn;

  /**
   * getColumnIndexOrThrow throws IllegalArgumentException here if the cursor lacks any of _id,
   * title, summary, link, content, pubdate, thumb or media_link. Passing true to super makes
   * CursorAdapter requery on content changes, which is what triggers onContentChanged. This
   * constructor leaves thumbnails disabled.
   */
  public RssEntryAdapter(Context context, Cursor cursor, ListView listView, int layoutId) {
      super(context, cursor, true);

      this.context = context;

      inflater = LayoutInflater.from(context);
      this.layoutId = layoutId;

      idColumn = cursor.getColumnIndexOrThrow("_id");
      titleColumn = cursor.getColumnIndexOrThrow("title");
      summaryColumn = cursor.getColumnIndexOrThrow("summary");
      linkColumn = cursor.getColumnIndexOrThrow("link");
      contentColumn = cursor.getColumnIndexOrThrow("content");
      pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");

      thumbColumn = cursor.getColumnIndexOrThrow("thumb");
      mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

      titleViewId = R.id.entry_title;
      descriptionViewId = R.id.entry_description;
      dateViewId = R.id.entry_date;

      this.listView = listView;
      hasHeaderView = false;
      hideDate = false;
  }

  /**
   * Same setup as the four-argument constructor, but it also enables thumbnails bound to
   * R.id.thumbnail. The byte argument is never read and only selects this overload.
   */
  public RssEntryAdapter(Context listContext, Cursor cursor, ListView listView, int viewLayoutId, byte dummy) {
      super(listContext, cursor, true);

      context = listContext;

      inflater = LayoutInflater.from(listContext);
      layoutId = viewLayoutId;

      idColumn = cursor.getColumnIndexOrThrow("_id");
      titleColumn = cursor.getColumnIndexOrThrow("title");
      summaryColumn = cursor.getColumnIndexOrThrow("summary");
      linkColumn = cursor.getColumnIndexOrThrow("link");
      contentColumn = cursor.getColumnIndexOrThrow("content");
      pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");

      thumbColumn = cursor.getColumnIndexOrThrow("thumb");
      mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

      titleViewId = R.id.entry_title;
      descriptionViewId = R.id.entry_description;
      dateViewId = R.id.entry_date;
      thumbnailViewId = R.id.thumbnail;
      thumbnailsEnabled = true;

      this.listView = listView;
      hasHeaderView = false;
      hideDate = false;
  }

  @Override public final void bindView(View view, Context context, Cursor cursor) {

    // Returns early on a null view, cursor or holder. A view not created by newView has no holder
    // and is left as it is.
    if (view == null) return;
    if (cursor == null) return;

    ViewHolder holder = (ViewHolder) view.getTag();
    if (holder == null) return;

    // Stored so onContentChanged can tell which entry the first visible row shows.
    holder.entryId = cursor.getInt(idColumn);

    if (thumbnailsEnabled && holder.thumbnailView != null) {
        ImageView thumbnailView = holder.thumbnailView;
        if(thumbnailView != null && cursor != null){
            // Clearing the tag first detaches any earlier ImageLoadTask, so its onPostExecute
            // skips this recycled view.
            thumbnailView.setTag(null);
            try {
                int thumbmapId = cursor.getInt(this.idColumn);

                // Both the load and the cache key use the entry's own URI, for example
                // .../entries/42 for _id 42. The media and thumb links only decide whether a load
                // starts at all.
                final Uri itemUri = ContentUris.withAppendedId(EntriesContract.entriesUri, thumbmapId);
                if (itemUri != null) {
                    final String uriStr = itemUri.toString();
                    final SoftReference<Bitmap> cachedImageRef = imageCache.get(uriStr);
                    Bitmap bitmap = null;
                    boolean cacheHit = false;
                    if (cachedImageRef != null) {
                        bitmap = cachedImageRef.get();
                        // A reference cleared by the garbage collector counts as a miss, and its
                        // stale key is dropped.
                        if (bitmap == null) {
                            imageCache.remove(uriStr);
                        }
                        else {
                            cacheHit = true;
                        }
                    }

                    if (cacheHit) {
                        thumbnailView.setImageBitmap(bitmap);
                        thumbnailView.setTag(null);
                    } else {
                        // Prefer the media link when enabled and present, else the thumbnail column
                        String mediaLink = null;
                        if (this.useMediaLink) {
                            mediaLink = cursor.getString(this.mediaLinkColumn);
                            // An empty media link is treated like null, so the thumb column is
                            // tried next.
                            if (mediaLink != null && mediaLink.equals(""))
                                mediaLink = null;
                        }
                        if (mediaLink == null) {
                            mediaLink = cursor.getString(this.thumbColumn);
                        }

                        // With a nonempty link, the view is blanked, tagged with a new task and
                        // the load is started. Otherwise the default feed image is shown at once.
                        if (mediaLink != null && !mediaLink.equals("")) {
                            thumbnailView.setImageBitmap(null);
                            ImageLoadTask task = new ImageLoadTask(this, thumbnailView);
                            thumbnailView.setTag(task);
                            task.execute(new Uri[]{itemUri});
                        } else {
                            thumbnailView.setImageResource(R.drawable.rss_feed_default);
                        }

                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    // Titles may contain HTML, and imageGetter turns every img into the transparent placeholder. A
    // null title sets empty text so a recycled row drops its old title.
    if (holder.titleView != null) {
        String titleStr = cursor.getString(this.titleColumn);
        if(titleStr != null) {
            holder.titleView.setText(Html.fromHtml(titleStr, imageGetter, null));
        }
        else {
            holder.titleView.setText("");
        }
    }

    if (holder.descriptionView != null) {
    String summary = cursor.getString(this.summaryColumn);

        if (summary != null) {
            final String titleStr = cursor.getString(this.titleColumn);

            // A summary that is empty or equal to the title is hidden. For example, title "News"
            // with summary "News" shows no description.
            if (!summary.equals(titleStr) && !summary.equals("")) {
                summary = summary.replaceAll("^\\s+", ""); // Remove leading whitespace
                holder.descriptionView.setText(summary);
                if (holder.descriptionView.getVisibility() != View.VISIBLE) {
                    holder.descriptionView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
    }

    if (holder.dateView != null) {
      String pubDate = cursor.getString(this.pubDateColumn);
      // A missing or unparsable date clears the text but leaves the view's visibility as it was. A
      // parsed date is shown relative to now through DateUtils.
      if (pubDate != null && !pubDate.equals("")) {
        Date theDatePubDate = DateUtils.parseDate(pubDate);
        Date currentDate = new Date();
        if (theDatePubDate != null) {
          holder.dateView.setText(DateUtils.formatRelativeTime(theDatePubDate, currentDate));
          holder.dateView.setVisibility(View.VISIBLE);
        } else {
          holder.dateView.setText("");
        }
      } else {
        holder.dateView.setText("");
      }
    }
  }

  /**
   * Inflates the row without attaching it to parent, because an AdapterView adds its child views
   * itself. The ViewHolder tag set here is what bindView reads.
   */
  @Override public final View newView(Context context, Cursor cursor, ViewGroup parent) {

    View view = inflater.inflate(layoutId, parent, false);

    if (view == null) return view;

    ViewHolder holder = new ViewHolder();
    holder.titleView = (TextView) view.findViewById(titleViewId);
    holder.descriptionView = (TextView) view.findViewById(descriptionViewId);
    holder.dateView = (TextView) view.findViewById(dateViewId);

    if (hideDate) {
      if (holder.dateView != null) {
        holder.dateView.setVisibility(View.GONE);
      }
      holder.dateView = null;
    }

    if (thumbnailsEnabled) {
      holder.thumbnailView = (ImageView) view.findViewById(thumbnailViewId);
    } else {
      holder.thumbnailView = null;
    }

    // Apply the configured thumbnail size
    if (thumbWidth != 0 && thumbHeight != 0 && holder.thumbnailView != null) {
        // These FrameLayout params replace the thumbnail's own, so its parent is expected to be a
        // FrameLayout. The selector image gets the same size so it matches the thumbnail.
        final FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER);
        holder.thumbnailView.setLayoutParams(ll);

        final ImageView thumbnailSelector = (ImageView) view.findViewById(R.id.thumbnail_selector);
        if (thumbnailSelector != null) {
            final FrameLayout.LayoutParams shl = new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER);
            thumbnailSelector.setLayoutParams(shl);
        }
    }

    view.setTag(holder);
    return view;
  }

  /**
   * Records the _id of the first visible row, lets CursorAdapter requery, then finds that _id in
   * the new cursor and scrolls so the row keeps its place and its pixel offset from the top.
   */
  @Override protected final void onContentChanged() {
    // Remember the first visible item by id
    int selectedId = -1;
    int selectedPos = 0;
    if (listView != null) {
      selectedPos = this.listView.getFirstVisiblePosition();
      if (hasHeaderView) {
          --selectedPos; // Account for the header view
      }

      // A negative position means the header is the first visible child, so no entry id is
      // recorded and nothing is restored.
      if (selectedPos >= 0) {
          // Child 0 is the view at getFirstVisiblePosition, so its holder gives the entry id shown
          // there.
          View firstItem = this.listView.getChildAt(0);
          if (firstItem != null) {
              ViewHolder holder = (ViewHolder) firstItem.getTag();
              if (holder != null) {
                  selectedId = holder.entryId;
              }
          }
      }
    }

    // Update data
    super.onContentChanged();

    // Restore the first visible item, based on id.
    if (selectedId != -1 && listView != null) {
      final Cursor c = this.getCursor();
      // Scans the cursor from its first row. If the id is gone, the loop ends without scrolling
      // and the list stays where it is.
      if (c != null && !c.isClosed() && c.moveToFirst()) {
        int row = 0;

        do {
          if (c.getInt(idColumn) == selectedId) {
            // Restore selected position
            if (row != selectedPos) {
              // Shifts the list by how far the entry moved. With a header, first visible position
              // 6 gives selectedPos 5; if the entry is now at row 8, the new position is 8 - 5 + 6
              // = 9, which is row 8 plus the header.
              selectedPos = row - selectedPos + listView.getFirstVisiblePosition();
              View v = listView.getChildAt(0);
              // Reusing the current top of child 0 keeps the row's partial scroll offset.
              int y = (v != null ? v.getTop() : 0);
              listView.setSelectionFromTop(selectedPos, y);
            }
            // Stops at the first row with a matching id.
            return;
          }

          row++;
        } while(c.moveToNext());
      }
    }
  }
}
