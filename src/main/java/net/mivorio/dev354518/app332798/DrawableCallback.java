/*
 * Receives a loaded drawable; the delivery runnables call it on the loader's main handler.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;

public abstract interface DrawableCallback
{
  public abstract void onDrawableReady(Drawable drawable);
}
