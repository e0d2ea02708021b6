/*
 * Holds one FirstAccessToken, created once in the static initializer.
 */
package net.mivorio.dev354518.app332798;

final class FirstAccessHolder {
  public static final FirstAccessToken instance;
  
  static  {
    instance = new FirstAccessToken((byte)0);
  }
}
