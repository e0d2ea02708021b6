package net.mivorio.dev354518.app332798;

import java.text.ParseException;
import java.util.Date;

/**
 * Dates of feed entries. They are stored as yyyy-MM-dd HH:mm:ss in UTC, which sorts as text; feeds
 * give them in RFC 822 (RSS) or ISO 8601 (Atom).
 */
final class DateUtils {

  private static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /**
   * Tried in turn by parseDate: the stored form, RFC 822 with and without the day name, ISO 8601
   * without and with fractions of a second.
   */
  private static final String[] PATTERNS = {STORED_FORMAT, "EEE, d MMM yyyy HH:mm:ss z",
      "d MMM yyyy HH:mm:ss z", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"};

  private DateUtils() {
  }

  static String currentDate() {
    return DateFormatCache.getFormat(STORED_FORMAT, false).format(new Date());
  }

  /**
   * The stored form of a feed's date, or the text unchanged when no pattern reads it.
   */
  static String formatDate(String date) {
    final Date parsed = parseDate(date);
    return parsed == null ? date : DateFormatCache.getFormat(STORED_FORMAT, false).format(parsed);
  }

  /**
   * Null when no pattern reads the text.
   */
  static Date parseDate(String date) {
    for (String pattern : PATTERNS) {
      try {
        return DateFormatCache.getFormat(pattern, false).parse(date.trim());
      } catch (ParseException e) {
        // try the next pattern
      }
    }
    return null;
  }

  /**
   * Lengths in seconds of the units formatRelativeTime counts in, largest first.
   */
  private static final long[] UNIT_SECONDS = {365 * 86400L, 30 * 86400L, 7 * 86400L, 86400L, 3600L, 60L};
  private static final String[] UNIT_NAMES = {"year", "month", "week", "day", "hour", "minute"};

  /**
   * In the largest unit that fits, for example "5 minutes ago", "2 days ago" or "1 year ago"; less
   * than a minute, or a date after now, gives "just now".
   */
  static String formatRelativeTime(Date date, Date now) {
    final long seconds = (now.getTime() - date.getTime()) / 1000;
    for (int i = 0; i < UNIT_SECONDS.length; i++) {
      final long count = seconds / UNIT_SECONDS[i];
      if (count > 0) {
        return count + " " + UNIT_NAMES[i] + (count == 1 ? "" : "s") + " ago";
      }
    }
    return "just now";
  }
}
