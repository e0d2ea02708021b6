/*
 * Creates one RSSContentFragment for each cursor row of a pager. Each fragment gets the entry's
 * title, link and HTML content, its publication date relative to now, and the activity's display
 * options.
 */
package net.mivorio.dev354518.app332798;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssFragmentPagerAdapter extends BaseFragmentPagerAdapter {

  final RSSClassicContentActivity activity;

  public RssFragmentPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager fm, Cursor c) {
    super(context, fm, c);
    this.activity = activity;
  }

  @Override public final Fragment getItem(Cursor cursor) {
    // Column indices are looked up on every call, so a cursor missing title, link or pubdate
    // throws IllegalArgumentException here.
    final int col_title = cursor.getColumnIndexOrThrow("title");
    final int col_link = cursor.getColumnIndexOrThrow("link");
    final String title = cursor.getString(col_title);
    final String link = cursor.getString(col_link);
    final String html = RSSClassicContentActivity.getEntryContent(cursor);
    String pubDate = "";
    final int col_pubdate = cursor.getColumnIndexOrThrow("pubdate");
    final String pubDateStr = cursor.getString(col_pubdate);
    // A null, empty or unparsable date gives an empty string rather than null.
    if (pubDateStr != null && !pubDateStr.equals("")) {
      Date theDatePubDate = DateUtils.parseDate(pubDateStr);
      Date currentDate = new Date();
      if (theDatePubDate != null) {
        pubDate = DateUtils.formatRelativeTime(theDatePubDate, currentDate);
      }
    }

    return RSSContentFragment.newInstance(title, link, html, pubDate, activity.displayOptions);
  }
}
