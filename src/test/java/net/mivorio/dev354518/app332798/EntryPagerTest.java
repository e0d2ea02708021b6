/*
 * Robolectric tests of the entry pager activity: which entry opens and how swiping reaches its
 * neighbours, what a page shows, how loading progress and links are handled, and the share
 * sub-menu that ShareActionProvider and ShareChooserModel build. Each test stores entries through
 * the app's content provider with entry, opens the activity at a position with open, and reaches
 * the current page's fragment and views through the helpers. Pubdates are set relative to now, and
 * the first test relies on positions running from newest to oldest.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.internal.view.menu.MenuView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EntryPagerTest {

  /** Stores an entry through the app's provider; pubdate is hoursAgo before now. */
  private static void entry(String title, String summary, String link, String content, int hoursAgo) {
    // Pubdate is written as UTC text in this pattern; for hoursAgo 2 the stored time is now minus
    // 7,200,000 ms, which the page shows as "2 hours ago".
    final SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    stored.setTimeZone(TimeZone.getTimeZone("UTC"));
    final ContentValues values = new ContentValues();
    // The title doubles as the guid, so entries in one test get distinct guids only if their
    // titles differ.
    values.put("guid", title);
    values.put("title", title);
    values.put("summary", summary);
    values.put("link", link);
    values.put("content", content);
    // The L suffix makes the product a long, as Date takes milliseconds.
    values.put("pubdate", stored.format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
    RuntimeEnvironment.getApplication().getContentResolver().insert(EntriesContract.entriesUri, values);
  }

  private static RSSClassicContentActivity open(int position) {
    final Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
        .putExtra(RSSClassicContentActivity.EXTRA_POSITION, position)
        .putExtra(RSSClassicContentActivity.EXTRA_DISPLAY_OPTIONS, RSSClassicContentActivity.DISPLAY_CONTENT);
    final RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
    // Idling the main looper lets work the activity posts while starting finish before the pager
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static RSSContentFragment page(RSSClassicContentActivity activity) {
    final ViewPager pager = (ViewPager) activity.findViewById(R.id.entry_pager);
    // Asking the adapter for the current position gives that page's fragment.
    return (RSSContentFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
  }

  private static String text(RSSContentFragment page, int id) {
    return ((TextView) page.getView().findViewById(id)).getText().toString();
  }

  private static WebView webView(RSSContentFragment page) {
    return (WebView) page.getView().findViewById(R.id.entry_content_webview);
  }

  @Test public void pagerOpensOnTappedEntryAndSwipesToNeighbours() {
    entry("Oldest", "s2", "http://localhost/2", "<p>full 2</p>", 3);
    entry("Newest", "s0", "http://localhost/0", "<p>full 0</p>", 1);
    // This entry's title holds an HTML entity and its content is empty, so its page should show
    // the decoded title and load the summary HTML instead.
    entry("Second &amp; more", "<p>summary 1</p>", "http://localhost/1", "", 2);
    final RSSClassicContentActivity activity = open(1);

    RSSContentFragment page = page(activity);
    assertEquals("Second & more", text(page, R.id.entry_content_title));
    assertEquals("2 hours ago", text(page, R.id.entry_content_date));
    final ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView(page)).getLastLoadDataWithBaseURL();
    assertEquals("<p>summary 1</p>", load.data);
    // The entry's link is the base URL, so relative URLs in its HTML resolve against the entry's
    // own page.
    assertEquals("http://localhost/1", load.baseUrl);

    final ViewPager pager = (ViewPager) activity.findViewById(R.id.entry_pager);
    // Stored at 3, 1 and 2 hours ago, the entries sit at positions 2, 0 and 1, so item 2 is Oldest
    // and item 0 is Newest.
    pager.setCurrentItem(2);
    assertEquals("Oldest", text(page(activity), R.id.entry_content_title));
    assertEquals("<p>full 2</p>", shadowOf(webView(page(activity))).getLastLoadDataWithBaseURL().data);
    pager.setCurrentItem(0);
    assertEquals("Newest", text(page(activity), R.id.entry_content_title));
  }

  @Test public void linksGoToDialerOrBrowserAndLoadingShowsProgress() {
    entry("Only", "s", "http://localhost/0", "<a href=\"tel:123\">call</a>", 0);
    final RSSClassicContentActivity activity = open(0);
    final RSSContentFragment page = page(activity);
    final WebView view = webView(page);
    final WebViewClient client = shadowOf(view).getWebViewClient();

    // The progress view should be visible only between onPageStarted and onPageFinished.
    client.onPageStarted(view, "about:blank", null);
    assertEquals(View.VISIBLE, page.getView().findViewById(R.id.entry_content_progress).getVisibility());
    client.onPageFinished(view, "about:blank");
    assertEquals(View.GONE, page.getView().findViewById(R.id.entry_content_progress).getVisibility());

    // A tel link starts a dial intent with the same URI.
    client.shouldOverrideUrlLoading(view, "tel:123");
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, started.getAction());
    assertEquals("tel:123", started.getDataString());

    // A load that no tap started stays in place.
    client.shouldOverrideUrlLoading(view, "http://localhost/next");
    assertEquals("http://localhost/next", shadowOf(view).getLastLoadedUrl());

    // A hit test result of an anchor makes the next load count as a tap, so its URL goes to a view
    // intent instead.
    shadowOf(view).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://localhost/tapped"));
    client.shouldOverrideUrlLoading(view, "http://localhost/tapped");
    started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("http://localhost/tapped", started.getDataString());
  }

  @Test public void shareListsTextAppsAndStartsChosenWithLink() {
    final ComponentName sender = new ComponentName("org.example.notes", "org.example.notes.Send");
    // One app is registered with a label and a filter for plain text ACTION_SEND, making it the
    // only entry the share sub-menu should list.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sender).nonLocalizedLabel = "Notes";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addIntentFilterForActivity(sender, IntentFilter.create(Intent.ACTION_SEND, "text/plain"));
    entry("Shared", "s", "http://localhost/shared", "c", 0);
    final RSSClassicContentActivity activity = open(0);

    // The Share item as the action bar shows it.
    final View shareButton = activity.getWindow().getDecorView().findViewById(R.id.entry_share);
    // Clicking the item opens its sub-menu, which onPrepareSubMenu fills from the share model
    // before the list is read.
    assertTrue(shareButton.performClick());
    final Menu apps = ((MenuView.ItemView) shareButton).getItemData().getSubMenu();
    assertEquals(1, apps.size());
    assertEquals("Notes", apps.getItem(0).getTitle().toString());
    // Choosing item 0 should start a send intent aimed at that app's component, with the entry's
    // link as text and its title as subject.
    apps.performIdentifierAction(apps.getItem(0).getItemId(), 0);

    final Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, started.getAction());
    assertEquals(sender, started.getComponent());
    assertEquals("http://localhost/shared", started.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("Shared", started.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test public void entryWithoutLinkOffersNoShare() {
    // An entry with a null link should leave no share item in the window at all.
    entry("No link", "s", null, "c", 0);
    final RSSClassicContentActivity activity = open(0);
    assertEquals("No link", text(page(activity), R.id.entry_content_title));
    assertNull(activity.getWindow().getDecorView().findViewById(R.id.entry_share));
  }
}
