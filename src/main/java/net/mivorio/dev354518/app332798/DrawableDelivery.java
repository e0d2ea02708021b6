/*
 * Runnable that hands an already loaded drawable to the request's callback when it runs on the
 * loader's main handler; a null callback means the drawable is dropped.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;

final class DrawableDelivery
  implements Runnable
{
  final Drawable drawable;
  final IconRequest request;
  final IconQueueWorker worker;
  
  DrawableDelivery(IconQueueWorker worker, IconRequest request, Drawable drawable)
  {
    this.worker = worker;
    this.request = request;
    this.drawable = drawable;
  }
  
  @Override
  public final void run()
  {
    if (this.request.callback != null) {
      this.request.callback.onDrawableReady(this.drawable);
    }
  }
}
