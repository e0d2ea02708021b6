package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation requests: granted while the page has geolocation enabled.
 */
final class Page155442ChromeClient extends WebChromeClient {

  final Custompage155442 page;

  Page155442ChromeClient(Activity activity) {
    page = (Custompage155442) activity;
  }

  @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    callback.invoke(origin, page.geolocationEnabled, false);
  }
}
