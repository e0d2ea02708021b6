/*
 * Holds the content URI for the channels table of the RSS feed provider; BaseColumns supplies the
 * standard _id column name.
 */
package net.mivorio.dev354518.app332798;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelsContract implements BaseColumns {

  public static final Uri channelsUri = Uri.parse(
      "content://net.mivorio.dev354518.app332798.provider.RSSFeed/channels");
}
