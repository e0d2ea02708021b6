package net.mivorio.dev354518.app332798;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the page to another app; with none to take it, nothing happens.
 */
final class Page155442DownloadListener implements DownloadListener {

  final Custompage155442 page;

  Page155442DownloadListener(Activity activity) {
    page = (Custompage155442) activity;
  }

  @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    Page155442WebViewClient.startApp(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
