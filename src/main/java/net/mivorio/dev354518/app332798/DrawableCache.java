/*
 * Drawable store keyed by icon index; IconQueueWorker checks, reads and fills it, and
 * LruDrawableCache implements it.
 */
package net.mivorio.dev354518.app332798;

import android.graphics.drawable.Drawable;

public interface DrawableCache
{
  public abstract boolean containsDrawable(int index);
  
  public abstract Drawable getDrawable(int index);
  
  public abstract void putDrawable(int index, Drawable drawable);
}
