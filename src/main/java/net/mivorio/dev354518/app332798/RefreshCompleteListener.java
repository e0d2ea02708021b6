/*
 * A callback interface with a single no-argument method, onComplete.
 */
package net.mivorio.dev354518.app332798;

public interface RefreshCompleteListener {
  public void onComplete();
}
