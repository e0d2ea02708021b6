/*
 * One queued icon lookup: the icon index to load and the callback that receives its drawable.
 */
package net.mivorio.dev354518.app332798;

final class IconRequest
{
  public DrawableCallback callback;
  public int iconIndex;
  final IconLoader loader;
  
  private IconRequest(IconLoader loader)
  {
    this.loader = loader;
  }

  IconRequest(IconLoader loader, byte ignored)
  {
    this(loader);
  }
}
