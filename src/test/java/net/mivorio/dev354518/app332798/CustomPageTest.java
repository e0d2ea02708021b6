/*
 * Robolectric tests of the web page activities: which page each one loads, back navigation through
 * WebView history, restoring from saved state, refresh, links and downloads handed to other apps,
 * the loading spinner, geolocation prompts and the exit dialog. open builds the activity and keeps
 * its controller, the activity and a shadow of its WebView in fields, so every test except the
 * first calls open before anything else. follow and back drive the WebView client and key handling
 * the way a user would.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import com.actionbarsherlock.view.MenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {
  /**
   * Asset folder of Custompage155442, named after the class, as the first test checks for every
   * page.
   */
  private static final String DIR = "file:///android_asset/Custompage155442/";

  private ActivityController<Custompage155442> controller;
  private Custompage155442 page;
  private ShadowWebView web;

  private void open(Intent intent, Bundle state) {
    controller = Robolectric.buildActivity(Custompage155442.class, intent);
    // A non-null state goes through setup(state), so the activity is created from that bundle, as
    // after a configuration change.
    controller = state == null ? controller.setup() : controller.setup(state);
    page = controller.get();
    web = shadowOf(page.webView);
  }

  /** Follows a link as the WebView would: through its client, then into its history. */
  private void follow(String url) {
    web.getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
    // The shadow WebView records no history by itself, so the URL is pushed by hand after the
    // client has seen it.
    web.pushEntryToHistory(url);
  }

  private void back() {
    // Both halves of the key press are dispatched, as a device would send them.
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test public void eachPageOpensItsOwnDefaultPage() {
    Class<?>[] pages = {Custompage155442.class, Custompage155519.class, Custompage155520.class, Custompage155521.class};
    for (Class<?> c : pages) {
      Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
      WebView view = (WebView) a.findViewById(R.id.webView1);
      assertEquals("file:///android_asset/" + c.getSimpleName() + "/index.html", shadowOf(view).getLastLoadedUrl());
    }
  }

  @Test public void navigationPageExtraOpensTheNamedPage() {
    open(new Intent().putExtra("net.mivorio.dev354518.app332798.NAVIGATION_PAGE", "/second.html"), null);
    assertEquals(DIR + "second.html", web.getLastLoadedUrl());
  }

  @Test public void linkThenBackReturnsToTheFirstPageThenLeaves() {
    open(null, null);
    // The start page is pushed into history so the first back has a page to return to.
    web.pushEntryToHistory(DIR + "index.html");
    follow(DIR + "second.html");
    assertEquals(DIR + "second.html", web.getLastLoadedUrl());
    back();
    assertEquals(DIR + "index.html", page.webView.getUrl());
    assertFalse(page.isFinishing());
    // With nothing left behind the first page, the second back finishes the activity.
    back();
    assertTrue(page.isFinishing());
  }

  @Test public void savedStateRestoresHistoryInsteadOfLoading() {
    open(null, null);
    web.pushEntryToHistory(DIR + "index.html");
    follow(DIR + "second.html");
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    // Reopened from the bundle, the page should show the second page with the first still behind
    // it, not load the default page again.
    open(null, state);
    assertEquals(DIR + "second.html", page.webView.getUrl());
    assertTrue(page.webView.canGoBack());
  }

  @Test public void refreshReloads() {
    open(null, null);
    assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
    assertEquals(1, web.getReloadInvocations());
  }

  @Test public void linksToOtherAppsStartThem() {
    open(null, null);
    // Neither the tel link nor the mailto link loads in the WebView, which the last assertion
    // checks by finding the default page still last loaded.
    follow("tel:5550100");
    Intent dial = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:5550100", dial.getDataString());
    follow("mailto:a@example.com");
    assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
    assertEquals(DIR + "index.html", web.getLastLoadedUrl());
  }

  @Test public void downloadIsHandedToAnotherApp() {
    open(null, null);
    // The listener is called directly with a URL, empty user agent and disposition, a mime type
    // and a length of 1.
    new Page155442DownloadListener(page).onDownloadStart("http://localhost/a.zip", "", "", "application/zip", 1);
    Intent view = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://localhost/a.zip", view.getDataString());
  }

  @Test public void spinnerShowsWhileThePageLoads() {
    open(null, null);
    // refreshItem is not reachable from the test, so it is read by reflection; an action view on
    // it is the spinner.
    MenuItem refresh = ReflectionHelpers.getField(page, "refreshItem");
    web.getWebViewClient().onPageStarted(page.webView, DIR, null);
    assertNotNull(refresh.getActionView());
    web.getWebViewClient().onPageFinished(page.webView, DIR);
    assertNull(refresh.getActionView());
  }

  @Test public void geolocationIsGrantedOnlyWhileEnabled() {
    open(null, null);
    final boolean[] granted = new boolean[1];
    // The callback keeps only the latest allow value, so each prompt's answer is checked right
    // after it.
    GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted[0] = allow;
    web.getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
    assertTrue(granted[0]);
    // The flag is switched off directly on the page.
    page.geolocationEnabled = false;
    web.getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
    assertFalse(granted[0]);
  }

  @Test public void exitDialogYesFinishesThePage() {
    open(null, null);
    page.showDialog(0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertFalse(page.isFinishing());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The button's click is handled through the main looper, so it is idled before finishing is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.isFinishing());
  }
}
