package net.mivorio.dev354518.app332798;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Xml;

import org.jsoup.Jsoup;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Refreshes the feed of the Rss50956_feed_url setting on a thread of its own: reads the RSS 2.0 or
 * Atom document, stores its channel and the entries not stored yet through RssFeedProvider, and
 * then broadcasts ACTION_REFRESH_DONE locally. A failure keeps the stored entries and shows its
 * reason in a toast.
 */
public class RssService extends Service {

  static final String ACTION_REFRESH_DONE = "net.mivorio.dev354518.app332798.RSS_REFRESH_DONE";

  /**
   * Text elements of an item or entry, as the parser names them, and FeedEntry's names for them.
   */
  private static final Map<String, String> entryFields = new HashMap<String, String>();
  static {
    entryFields.put("title", "title");
    entryFields.put("link", "link");
    entryFields.put("guid", "guid");
    entryFields.put("id", "guid");
    entryFields.put("description", "description");
    entryFields.put("summary", "description");
    entryFields.put("content", "content");
    entryFields.put("content:encoded", "encoded");
    entryFields.put("pubDate", "pubdate");
    entryFields.put("published", "pubdate");
    entryFields.put("updated", "updated");
  }

  /**
   * The thread of the latest start.
   */
  Thread worker;

  @Override public int onStartCommand(Intent intent, int flags, final int startId) {
    worker = new Thread() {
      @Override public void run() {
        refresh();
        stopSelf(startId);
      }
    };
    worker.start();
    return START_NOT_STICKY;
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  private void refresh() {
    final String url = getString(R.string.Rss50956_feed_url);
    try {
      final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + connection.getResponseCode());
      }
      final ContentValues channel = new ContentValues();
      channel.put("url", url);
      final List<ContentValues> entries;
      final InputStream in = connection.getInputStream();
      try {
        entries = parse(in, channel);
      } finally {
        in.close();
      }
      final long channelId = storeChannel(channel);
      for (ContentValues entry : entries) {
        entry.put("channel_id", channelId);
        getContentResolver().insert(EntriesContract.entriesUri, entry);
      }
    } catch (Exception e) {
      final String message = getString(R.string.Rss50956_refresh_failed, e.toString());
      new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, message));
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_REFRESH_DONE));
  }

  /**
   * Reads the channel's title, link and image into channel and returns the values of each entry.
   * The names are taken as written, prefixes included (content:encoded, media:thumbnail).
   */
  private List<ContentValues> parse(InputStream in, ContentValues channel)
      throws XmlPullParserException, IOException {
    final XmlPullParser parser = Xml.newPullParser();
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
    parser.setInput(in, null);
    parser.nextTag();
    if (!parser.getName().equals("rss") && !parser.getName().equals("feed")) {
      throw new IOException(getString(R.string.Rss50956_not_a_feed));
    }
    final FeedEntry entry = new FeedEntry(getContentResolver(), 0, false, true);
    entry.setValue("feed_xmlbase", channel.getAsString("url"));
    final List<ContentValues> entries = new ArrayList<ContentValues>();
    final StringBuilder text = new StringBuilder();
    boolean inEntry = false;
    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
      final String name = parser.getName();
      if (event == XmlPullParser.START_TAG) {
        text.setLength(0);
        final String base = parser.getAttributeValue(null, "xml:base");
        final String href = name.equals("link") ? alternateHref(parser) : null;
        if (name.equals("item") || name.equals("entry")) {
          inEntry = true;
          entry.reset();
          if (base != null) {
            entry.setValue("xmlbase", base);
          }
        } else if (inEntry) {
          readMedia(parser, entry);
          if (href != null) {
            entry.setValue("link", href);
          }
        } else if (base != null) {
          entry.setValue("feed_xmlbase", base);
        } else if (href != null && !channel.containsKey("link")) {
          channel.put("link", href);
        }
      } else if (event == XmlPullParser.TEXT) {
        text.append(parser.getText());
      } else if (event == XmlPullParser.END_TAG) {
        final String value = text.toString().trim();
        text.setLength(0);
        if (name.equals("item") || name.equals("entry")) {
          inEntry = false;
          entries.add(toValues(entry));
        } else if (value.equals("")) {
          // an empty element, such as an Atom link
        } else if (inEntry) {
          if (entryFields.containsKey(name)) {
            entry.setValue(entryFields.get(name), value);
          }
        } else if ((name.equals("title") || name.equals("link")) && !channel.containsKey(name)) {
          // The channel's own title and link come before those of its image.
          channel.put(name, value);
        } else if (name.equals("url") || name.equals("logo")) {
          entry.setValue("channel_image", value);
        }
      }
    }
    channel.put("image", entry.channelImage);
    return entries;
  }

  /**
   * The href of an Atom link to the page itself (no rel, or rel alternate), else null.
   */
  private static String alternateHref(XmlPullParser parser) {
    final String rel = parser.getAttributeValue(null, "rel");
    return rel == null || rel.equals("alternate") ? parser.getAttributeValue(null, "href") : null;
  }

  /**
   * An enclosure, media:content or Atom enclosure link is the media link; media:thumbnail the thumb.
   */
  private static void readMedia(XmlPullParser parser, FeedEntry entry) {
    final String name = parser.getName();
    final String url = parser.getAttributeValue(null, "url");
    if (url != null && (name.equals("enclosure") || name.equals("media:content"))) {
      entry.setValue("media_link", url);
    } else if (url != null && name.equals("media:thumbnail")) {
      entry.setValue("thumb", url);
    } else if (name.equals("link") && "enclosure".equals(parser.getAttributeValue(null, "rel"))) {
      entry.setValue("media_link", parser.getAttributeValue(null, "href"));
    }
  }

  /**
   * The row of a parsed entry. Its HTML is the first of content:encoded, content and description;
   * its summary is the description as plain text; its guid, where the feed gives none, its link.
   */
  private static ContentValues toValues(FeedEntry entry) {
    final String html = !entry.encoded.equals("") ? entry.encoded
        : !entry.content.equals("") ? entry.content : entry.description;
    entry.findThumbnail(html);
    final ContentValues values = new ContentValues();
    values.put("guid", entry.guid.equals("") ? entry.link : entry.guid);
    values.put("title", entry.title);
    values.put("summary", Jsoup.parse(entry.description.equals("") ? html : entry.description).text());
    values.put("content", html);
    values.put("link", entry.link);
    // pubDate is still the fetch date itself when an Atom entry gives only <updated>.
    values.put("pubdate", entry.pubDate == entry.fetchedDate && !entry.updateDate.equals("")
        ? entry.updateDate : entry.pubDate);
    values.put("thumb", entry.thumbUrl);
    values.put("media_link", entry.mediaLink);
    return values;
  }

  /**
   * The _id of the channel read from this URL, stored now if it is new.
   */
  private long storeChannel(ContentValues channel) {
    final ContentResolver resolver = getContentResolver();
    final Cursor cursor = resolver.query(ChannelsContract.channelsUri, new String[] {"_id"}, "url=?",
        new String[] {channel.getAsString("url")}, null);
    try {
      if (cursor.moveToFirst()) {
        return cursor.getLong(0);
      }
    } finally {
      cursor.close();
    }
    return ContentUris.parseId(resolver.insert(ChannelsContract.channelsUri, channel));
  }
}
