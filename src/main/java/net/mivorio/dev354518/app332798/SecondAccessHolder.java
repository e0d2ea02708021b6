/*
 * Holds one SecondAccessToken, created when the class is initialized.
 */
package net.mivorio.dev354518.app332798;

final class SecondAccessHolder
{
  public static final SecondAccessToken instance = new SecondAccessToken((byte)0);
}
