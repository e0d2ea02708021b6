/*
 * Loads an entry's bitmap in the background through the context's ContentResolver and hands it to
 * an ImageView that is held only weakly. RssEntryAdapter creates one task for each thumbnail
 * missing from its cache, tags the view with the task and runs it with the entry URI.
 * onPostExecute stores a decoded bitmap in the shared soft-reference cache and updates the view
 * only if the view's tag still points to this task.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

final class ImageLoadTask extends AsyncTask {

  final RssEntryAdapter adapter;
  /**
   * Weak, so a pending load does not keep a recycled or discarded view alive.
   */
  private final WeakReference<ImageView> viewRef;
  private Uri uri;

  public ImageLoadTask(RssEntryAdapter adapter, ImageView view) {
    this.adapter = adapter;
    viewRef = new WeakReference<>(view);
  }

  @Override protected final Object doInBackground(Object[] params) {
    return loadBitmap((Uri[]) params);
  }

  private Bitmap loadBitmap(Uri... arg0) {
    // Only the first URI is used. It is stored so that onPostExecute can use it as the cache key.
    uri = arg0[0];
    Bitmap bm = null;
    // Any failure to open or decode leaves bm null, and onPostExecute then shows the default
    // image.
    try {
      InputStream is = adapter.context.getContentResolver().openInputStream(uri);
      BufferedInputStream bis = new BufferedInputStream(is, 4096);
      bm = BitmapFactory.decodeStream(bis);
      bis.close();
      is.close();
    } catch (Exception ex) {
      // Ignore
    }
    return bm;
  }

  @Override protected final void onPostExecute(Object result) {
    final Bitmap bm = (Bitmap) result;
    if (bm != null) {
      final String uriStr = uri.toString();
      // Add to the cache
      RssEntryAdapter.imageCache.put(uriStr, new SoftReference<>(bm));
    }
    // Only update the view if it still belongs to this task
    final ImageView tgtView = (viewRef != null ? viewRef.get() : null);
    // If the tag check fails, bindView has since rebound this view to another entry or task, so
    // the result is ignored.
    if (tgtView != null && this == tgtView.getTag()) {
      if (bm != null) {
        tgtView.setImageBitmap(bm);
      }
      else {
        // Fall back to the default image
        tgtView.setImageResource(R.drawable.rss_feed_default);
      }
      tgtView.setTag(null);
    }
  }
}
