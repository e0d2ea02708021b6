package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes loads from the page's WebView and shows the refresh spinner while a page loads.
 */
final class Page155442WebViewClient extends WebViewClient {

  final Custompage155442 page;

  Page155442WebViewClient(Activity activity) {
    page = (Custompage155442) activity;
  }

  /**
   * The routing all four custom pages share: dial links go to the dialer, mail, map and store
   * links to other apps, and everything else loads in the page. A link no app can take also
   * loads in the page. Always true, so the WebView never loads a URL by itself.
   */
  static boolean routeUrl(Activity activity, WebView view, String url) {
    String action = null;
    if (url.startsWith("tel:")) {
      action = Intent.ACTION_DIAL;
    } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market:")) {
      action = Intent.ACTION_VIEW;
    }
    if (action == null || !startApp(activity, new Intent(action, Uri.parse(url)))) {
      view.loadUrl(url);
    }
    return true;
  }

  /**
   * Starts another app for the intent; false when no app takes it.
   */
  static boolean startApp(Activity activity, Intent intent) {
    try {
      activity.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException ex) {
      return false;
    }
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return routeUrl(page, view, url);
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    // The flag lets a menu created while the page loads show the spinner too.
    page.showProgress = true;
    page.showRefreshProgress();
  }

  @Override public void onPageFinished(WebView view, String url) {
    page.showProgress = false;
    page.hideRefreshProgress();
  }
}
