package net.mivorio.dev354518.app332798;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RssWebViewClient extends WebViewClient {

  final RSSContentFragment fragment;

  private RssWebViewClient(RSSContentFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The byte argument is never read; this is the constructor other classes in the package can
   * reach.
   */
  RssWebViewClient(RSSContentFragment fragment, byte unused) {
    this(fragment);
  }

  @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call. If
    // starting the activity fails, the WebView loads the URL instead.
    if (url.startsWith("tel:")) {
      // Open phone apps.
      try {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        fragment.startActivity(intent);
      } catch (Exception ex) {
        view.loadUrl(url);
      }
    } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
      // Open special apps.
      try {
        // ACTION_VIEW hands mail, map and store links to whatever activity handles them, and the
        // WebView loads the URL if starting it fails.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
      } catch (Exception ex) {
        view.loadUrl(url);
      }
    } else {
      WebView.HitTestResult hr = view.getHitTestResult();
      // A hit type other than UNKNOWN_TYPE is taken to mean the load came from a tap on page
      // content.
      if (hr != null && hr.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
        // User clicked on a link.
        try {
          // Asset URLs, meaning pages under the app's android_asset folder, are kept inside the
          // WebView.
          if (URLUtil.isAssetUrl(url)) {
            view.loadUrl(url);
          } else {
              IntentUtils.openUrl(view.getContext(), url);
          }
        } catch (ActivityNotFoundException ex) {
          view.loadUrl(url);
        } catch (Exception ex) {
          view.loadUrl(url);
        }
      } else {
        view.loadUrl(url);
      }
    }
    return true;
  }

  @Override public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    // loading is set before the callback, so onLoadingStarted already sees it as true.
    fragment.loading = true;
    fragment.onLoadingStarted();
  }

  @Override public final void onPageFinished(WebView view, String url) {
    // loading is cleared before onLoadingFinished runs, so the callback sees the finished state.
    fragment.loading = false;
    fragment.onLoadingFinished();
  }
}
