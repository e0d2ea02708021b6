package net.mivorio.dev354518.app332798;

import android.app.Activity;

/**
 * Work done once a page's content is in place.
 */
final class StartupHelper {

  /**
   * Measures the largest bitmap the canvas takes, which BitmapUtils caps its decodes at.
   */
  static void start(Activity activity) {
    BitmapUtils.determineMaxTextureSize(activity);
  }
}
