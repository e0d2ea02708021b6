/*
 * Callback that sets a delivered drawable on an ImageView held through a SoftReference, matched to
 * a request by the Integer tag on the view.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget
  implements DrawableCallback
{
  private final int requestId;
  private final SoftReference<ImageView> viewRef;
  
  public ImageViewTarget(ImageView imageView, int requestId)
  {
    this.viewRef = new SoftReference<>(imageView);
    this.requestId = requestId;
  }
  
  @Override
  public final void onDrawableReady(Drawable drawable)
  {
    ImageView imageView = this.viewRef.get();
    if (imageView != null)
    {
      Object tag = imageView.getTag();
      // only apply the drawable if the view still waits for this request
      if ((tag != null) && ((tag instanceof Integer)) && (((Integer)tag).intValue() == this.requestId))
      {
        // Clearing the tag turns any later delivery for this id into a no-op, and it also drops
        // deliveries whose view has moved on to another request.
        imageView.setTag(null);
        imageView.setImageDrawable(drawable);
      }
    }
  }
}
