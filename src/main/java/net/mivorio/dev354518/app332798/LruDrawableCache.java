/*
 * DrawableCache backed by Picasso's LruCache of bitmaps keyed by the decimal string of the index,
 * so 7 is stored under "7". Drawables are stored as bitmaps, and each read wraps the bitmap in a
 * new BitmapDrawable using the context's resources.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache
  implements DrawableCache
{
  private WeakReference<Context> contextRef = null;
  private final LruCache lruCache;
  
  public LruDrawableCache(Context context)
  {
    this.lruCache = new LruCache(context);
    this.contextRef = new WeakReference<>(context);
  }
  
  @Override
  public final Drawable getDrawable(int index)
  {
    Bitmap bitmap = this.lruCache.get(Integer.toString(index));
    Context context;
    Resources resources;
    // Once the context has been collected there are no resources, so getDrawable returns null even
    // when the bitmap is cached, while containsDrawable can still be true.
    if ((this.contextRef != null) && ((context = this.contextRef.get()) != null)) {
      resources = context.getResources();
    } else {
      resources = null;
    }
    return (bitmap != null) && (resources != null) ? new BitmapDrawable(resources, bitmap) : null;
  }
  
  @Override
  public final void putDrawable(int index, Drawable drawable)
  {
    Bitmap bitmap;
    if ((drawable instanceof BitmapDrawable)) {
      bitmap = ((BitmapDrawable)drawable).getBitmap();
    } else {
      // render any other drawable into a bitmap of at least 1x1
      int width = drawable.getIntrinsicWidth();
      if (width <= 0) {
        width = 1;
      }
      int height = drawable.getIntrinsicHeight();
      if (height <= 0) {
        height = 1;
      }
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }
    if (bitmap != null) {
      this.lruCache.set(Integer.toString(index), bitmap);
    }
  }
  
  @Override
  public final boolean containsDrawable(int index)
  {
    return this.lruCache.get(Integer.toString(index)) != null;
  }
}
