/*
 * Every callback overridden here goes to the Custompage155520 activity it was built with: URL
 * decisions go through the shared routing, and the start and end of each page load set that
 * activity's showProgress flag before the spinner is shown or hidden.
 */
package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes loads from the page's WebView (Page155442WebViewClient.routeUrl) and shows the refresh
 * spinner while a page loads.
 */
final class Page155520WebViewClient extends WebViewClient {

  final Custompage155520 page;

  Page155520WebViewClient(Activity activity) {
    // The cast throws ClassCastException for any other activity type.
    page = (Custompage155520) activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // routeUrl always returns true, so the WebView never loads the URL on its own.
    return Page155442WebViewClient.routeUrl(page, view, url);
  }

  @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
    page.showProgress = true;
    page.showRefreshProgress();
  }

  @Override public void onPageFinished(WebView view, String url) {
    page.showProgress = false;
    page.hideRefreshProgress();
  }
}
