/*
 * Background loop that drains the loader's request queue, oldest request first. A cached index is
 * answered with CachedDrawableDelivery. Otherwise the drawable is read from the icon TypedArray,
 * which is obtained again if it was collected, then stored in the cache and posted with
 * DrawableDelivery. Both deliveries run on the loader's mainHandler.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconQueueWorker
  implements Runnable
{
  final IconLoader loader;
  
  private IconQueueWorker(IconLoader loader)
  {
    this.loader = loader;
  }

  IconQueueWorker(IconLoader loader, byte ignored)
  {
    this(loader);
  }
  
  @Override
  public final void run()
  {
    // Locks this worker, so overlapping run calls on it drain the queue one at a time.
    synchronized (this)
    {
      while (this.loader.pendingRequests.size() > 0)
      {
        IconRequest request = this.loader.pendingRequests.remove(0);
        if (request != null)
        {
          if ((this.loader.cache.containsDrawable(request.iconIndex)) && (this.loader.cache.getDrawable(request.iconIndex) != null))
          {
            this.loader.mainHandler.post(new CachedDrawableDelivery(this, request));
            continue;
          }
          Context context = null;
          if (this.loader.contextRef != null) {
            context = this.loader.contextRef.get();
          }
          TypedArray icons = null;
          if (this.loader.typedArrayRef != null) {
            icons = this.loader.typedArrayRef.get();
          }
          // the icon array may have been collected; obtain it again
          if ((icons == null) && (context != null))
          {
            this.loader.reloadIcons(context.getResources());
            if (this.loader.typedArrayRef != null) {
              icons = this.loader.typedArrayRef.get();
            }
          }
          // The index must be at least 0 and below both 16777215 and the array length; for
          // example, index 20 with a 16-entry array is skipped with no callback.
          if ((context != null) && (icons != null) && (request != null) && (request.iconIndex >= 0)
              && (request.iconIndex < 16777215) && (request.iconIndex < icons.length()))
          {
            try
            {
              Drawable drawable = icons.getDrawable(request.iconIndex);
              if (drawable != null)
              {
                // Cached before posting, so later requests for this index take the cached path.
                this.loader.cache.putDrawable(request.iconIndex, drawable);
                this.loader.mainHandler.post(new DrawableDelivery(this, request, drawable));
              }
            }
            catch (Resources.NotFoundException e) {}
          }
        }
      }
    }
  }
}
