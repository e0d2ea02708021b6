package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation requests: granted while the page has geolocation enabled.
 */
final class Page155520ChromeClient extends WebChromeClient {

  final Custompage155520 page;

  Page155520ChromeClient(Activity activity) {
    page = (Custompage155520) activity;
  }

  @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    callback.invoke(origin, page.geolocationEnabled, false);
  }
}
