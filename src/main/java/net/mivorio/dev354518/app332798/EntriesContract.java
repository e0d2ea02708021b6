/*
 * Holds two content URIs of the RSS feed provider: one for single entries, to which
 * RssEntryAdapter appends an entry id, and one for the entries list.
 */
package net.mivorio.dev354518.app332798;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntriesContract implements BaseColumns {

  public static final Uri entriesUri = Uri.parse(
      "content://net.mivorio.dev354518.app332798.provider.RSSFeed/entries");
  public static final Uri entriesListUri = Uri.parse(
      "content://net.mivorio.dev354518.app332798.provider.RSSFeed/entrieslist");
}
