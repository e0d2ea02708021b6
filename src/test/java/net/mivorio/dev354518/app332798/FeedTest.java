/*
 * Tests the news feed section end to end against a local HttpServer that serves the files under
 * stubs/feed-server, or the feed string in place of /feed.xml, on the port of the app's feed URL.
 * Each test runs RssService through refresh(), which waits for the service's worker thread and
 * then drains the main looper, and then checks the list, the content provider rows, toasts or
 * started components. It covers RSS and Atom parsing, xml:base links, a page that is not a feed, a
 * refused connection, the pull-to-refresh gesture and date formatting.
 */
package net.mivorio.dev354518.app332798;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Date;

/** The feed section against the files of stubs/feed-server, served here on the feed URL's port. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
  /**
   * Started before and stopped after every test; a test may also stop it early to make the next
   * refresh fail.
   */
  private HttpServer server;
  /** Served as /feed.xml instead of the stub's file when set. */
  private String feed;

  @Before public void serveStubs() throws Exception {
    int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.Rss50956_feed_url)).getPort();
    // A backlog of 0 lets the JDK choose its default queue length.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // The override applies to /feed.xml only; every other path, such as images/festival.png, is
      // read from stubs/feed-server relative to the working directory.
      byte[] body = feed != null && path.equals("/feed.xml") ? feed.getBytes("UTF-8")
          : Files.readAllBytes(Paths.get("stubs/feed-server", path));
      // HttpServer treats a length of 0 as chunked encoding, so an empty file or empty feed string
      // is sent chunked rather than as a fixed empty body.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      // Closing the exchange ends the response, so the service's read of the body can finish.
      exchange.close();
    });
    server.start();
  }

  @After public void stopServer() {
    server.stop(0);
  }

  /**
   * Expects three stub entries with the newest date first and the festival entry's thumbnail
   * stored byte for byte. A second refresh must not duplicate rows, and a failed refresh must keep
   * both rows and image. Tapping the second row must then open the content view at position 1.
   */
  @Test public void refreshListsTheFeedNewestFirstOnceAndKeepsItWhenTheServerIsDown() throws Exception {
    Rss50956 activity = Robolectric.buildActivity(Rss50956.class).setup().get();
    ListView list = activity.pullToRefreshView.getRefreshableView();
    refresh();
    assertEquals(3, list.getCount());
    assertRow(list, 0, "New library opens", "The new library on Main Street opens its doors.", "2025-06-05 08:00:00");
    assertRow(list, 1, "Harbour festival this weekend", "Boats, music and food along the old harbour.", "2025-06-03 09:30:00");
    assertRow(list, 2, "Roadworks on the bridge", "One lane of the bridge is closed until Friday.", "2025-06-01 07:15:00");
    byte[] thumbnail = Files.readAllBytes(Paths.get("stubs/feed-server/images/festival.png"));
    assertArrayEquals(thumbnail, entryImage(list.getItemIdAtPosition(1)));

    // The same feed served again must leave the count at 3, so entries already stored are not
    // added a second time.
    refresh();
    assertEquals(3, list.getCount());

    // With the server gone the connection is refused, and the toast text must start with the
    // ConnectException class name.
    server.stop(0);
    refresh();
    assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Refresh failed: java.net.ConnectException"));
    assertEquals(3, list.getCount());
    assertArrayEquals(thumbnail, entryImage(list.getItemIdAtPosition(1)));

    // A null view is enough for the click, because the position and the adapter's row id are what
    // reach the item click listener.
    list.performItemClick(null, 1, list.getItemIdAtPosition(1));
    Intent shown = shadowOf(activity).getNextStartedActivity();
    assertEquals(RSSClassicContentActivity.class.getName(), shown.getComponent().getClassName());
    assertEquals(1, shown.getIntExtra(RSSClassicContentActivity.EXTRA_POSITION, -1));
    assertEquals(RSSClassicContentActivity.DISPLAY_CONTENT, shown.getIntExtra(RSSClassicContentActivity.EXTRA_DISPLAY_OPTIONS, -1));
  }

  /**
   * The entry's updated time of 10:30 at +01:00 must be stored as 09:30:00, the same instant in
   * UTC. From the escaped HTML content, the summary must keep only the text Body, and the img src
   * must become the thumb.
   */
  @Test public void atomIsReadAndAPageThatIsNoFeedIsRefused() throws Exception {
    feed = "<feed xmlns='http://www.w3.org/2005/Atom'><title>A</title><link href='http://127.0.0.1/'/>"
        + "<entry><title>Atom entry</title><id>urn:a:1</id><link rel='alternate' href='http://127.0.0.1/a'/>"
        + "<updated>2025-06-03T10:30:00+01:00</updated>"
        + "<content type='html'>&lt;p&gt;Body &lt;img src='http://127.0.0.1/a.png'/&gt;&lt;/p&gt;</content></entry></feed>";
    refresh();
    Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(EntriesContract.entriesListUri, null, null, null, null);
    assertTrue(c.moveToFirst());
    assertEquals("Atom entry|http://127.0.0.1/a|Body|2025-06-03 09:30:00|http://127.0.0.1/a.png", c.getString(c.getColumnIndex("title"))
        + "|" + c.getString(c.getColumnIndex("link")) + "|" + c.getString(c.getColumnIndex("summary"))
        + "|" + c.getString(c.getColumnIndex("pubdate")) + "|" + c.getString(c.getColumnIndex("thumb")));

    // An HTML page is neither RSS nor Atom, and the refresh must put exactly that IOException
    // message in its toast.
    feed = "<html><body><p>Not here</p></body></html>";
    refresh();
    assertEquals("Refresh failed: java.io.IOException: not an RSS or Atom feed", ShadowToast.getTextOfLatestToast());
  }

  @Test public void xmlBaseResolvesRelativeLinksAndKeepsAbsoluteOnes() throws Exception {
    feed = "<rss xml:base='http://127.0.0.1'><channel><title>B</title>"
        + "<item xml:base='news'><title>Relative</title><link>one.html</link></item>"
        + "<item xml:base='news'><title>Absolute</title><link>https://127.0.0.1/two.html</link>"
        + "<enclosure url='https://127.0.0.1/two.mp3'/></item></channel></rss>";
    refresh();
    // Sorting by title puts Absolute before Relative, which decides which row moveToFirst reaches.
    Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(EntriesContract.entriesListUri, null, null, null, "title");
    assertTrue(c.moveToFirst());
    assertEquals("https://127.0.0.1/two.html|https://127.0.0.1/two.mp3", c.getString(c.getColumnIndex("link"))
        + "|" + c.getString(c.getColumnIndex("media_link")));
    assertTrue(c.moveToNext());
    assertEquals("http://127.0.0.1/news/one.html", c.getString(c.getColumnIndex("link")));
  }

  /**
   * Drags from y 10 to 400, far enough for the release label, then lifts the finger, which must
   * show the refreshing label and start RssService. Once the service has run, the header must
   * scroll back to 0 and show the pull label again.
   */
  @Test public void pullingPastTheHeaderRefreshesUntilTheServiceIsDone() throws Exception {
    Rss50956 activity = Robolectric.buildActivity(Rss50956.class).setup().get();
    PullToRefreshListView pull = activity.pullToRefreshView;
    TextView label = pull.findViewById(R.id.pull_to_refresh_text);
    touch(pull, MotionEvent.ACTION_DOWN, 10);
    touch(pull, MotionEvent.ACTION_MOVE, 40);
    touch(pull, MotionEvent.ACTION_MOVE, 400);
    assertEquals(activity.getString(R.string.pull_to_refresh_release_label), label.getText().toString());
    touch(pull, MotionEvent.ACTION_UP, 400);
    assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), label.getText().toString());
    assertEquals(RssService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

    refresh();
    // The header scrolls back in animation frames; each pass lets 10 ms of wall time go by and
    // advances the main looper 16 ms, giving up after 100 passes, about a second of real time.
    for (int i = 0; i < 100 && pull.getScrollY() != 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    assertEquals(0, pull.getScrollY());
    assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), label.getText().toString());
  }

  /**
   * RFC 822 dates with an offset, a date without a weekday and ISO 8601 with milliseconds must all
   * come out as the same UTC instant in yyyy-MM-dd HH:mm:ss, while unreadable text comes back
   * unchanged; 400 days back is expected as 1 year ago.
   */
  @Test public void datesAreReadFromRssAndAtomAndShownRelativeToNow() {
    assertEquals("2025-06-03 09:30:00", DateUtils.formatDate("Tue, 03 Jun 2025 11:30:00 +0200"));
    assertEquals("2025-06-03 09:30:00", DateUtils.formatDate("3 Jun 2025 09:30:00 GMT"));
    assertEquals("2025-06-03 09:30:00", DateUtils.formatDate("2025-06-03T09:30:00.250Z"));
    assertEquals("someday", DateUtils.formatDate("someday"));
    Date now = new Date();
    assertEquals("5 minutes ago", DateUtils.formatRelativeTime(new Date(now.getTime() - 5 * 60000), now));
    assertEquals("2 days ago", DateUtils.formatRelativeTime(new Date(now.getTime() - 2 * 86400000L), now));
    assertEquals("1 year ago", DateUtils.formatRelativeTime(new Date(now.getTime() - 400 * 86400000L), now));
  }

  /** Runs RssService as the section starts it and waits for its thread and its posts. */
  private static void refresh() throws InterruptedException {
    // startCommand with flags 0 and start id 1 starts the worker thread. The join waits at most 10
    // s for that thread, and the idle then runs what it posted to the main thread, such as list
    // updates and toasts.
    Robolectric.buildService(RssService.class).create().startCommand(0, 1).get().worker.join(10000);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertRow(ListView list, int position, String title, String summary, String date) {
    // A null convert view makes the adapter build a new row, independent of what the list has laid
    // out.
    View row = list.getAdapter().getView(position, null, list);
    assertEquals(title, ((TextView) row.findViewById(R.id.entry_title)).getText().toString());
    assertEquals(summary, ((TextView) row.findViewById(R.id.entry_description)).getText().toString());
    // The expected date goes through the same parse and relative formatting as the row, against
    // the current time, so the check does not depend on the day the test runs.
    assertEquals(DateUtils.formatRelativeTime(DateUtils.parseDate(date), new Date()),
        ((TextView) row.findViewById(R.id.entry_date)).getText().toString());
  }

  private static byte[] entryImage(long id) throws Exception {
    // The entry's id appended to entriesUri names its stored image, which the content resolver
    // opens as a stream.
    Uri uri = ContentUris.withAppendedId(EntriesContract.entriesUri, id);
    try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
      return in.readAllBytes();
    }
  }

  private static void touch(View view, int action, float y) {
    // Down time and event time are the same instant, x is fixed at 20 and the meta state is 0.
    view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 20, y, 0));
  }
}
