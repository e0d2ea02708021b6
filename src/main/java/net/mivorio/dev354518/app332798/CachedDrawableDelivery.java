/*
 * Runnable posted for cache hits. It reads the drawable from the loader's cache again when it
 * runs, so if the entry is gone by then, or the callback is null, nothing is delivered.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery
  implements Runnable
{
  final IconRequest request;
  final IconQueueWorker worker;
  
  CachedDrawableDelivery(IconQueueWorker worker, IconRequest request)
  {
    this.worker = worker;
    this.request = request;
  }
  
  @Override
  public final void run()
  {
    if (this.request.callback != null)
    {
      Drawable drawable = this.worker.loader.cache.getDrawable(this.request.iconIndex);
      if (drawable != null) {
        this.request.callback.onDrawableReady(drawable);
      }
    }
  }
}
