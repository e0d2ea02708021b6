/*
 * The four playback states; declaration order fixes their ordinal values.
 */
package net.mivorio.dev354518.app332798;

enum PlaybackState
{
  Stopped,  Preparing,  Playing,  Paused;
}
