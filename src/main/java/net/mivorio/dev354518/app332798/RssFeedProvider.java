package net.mivorio.dev354518.app332798;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stores the feed's channels and entries in SQLite. Entries come newest first unless the caller
 * sorts them, so the list and the entry pager see the same order. An entry whose guid is stored
 * already is not inserted again. Opening entries/<_id> as a file gives that entry's image, fetched
 * once and kept in the cache folder.
 */
public final class RssFeedProvider extends ContentProvider {

  private static final String AUTHORITY = "net.mivorio.dev354518.app332798.provider.RSSFeed";
  private static final int CHANNELS = 1;
  private static final int ENTRIES = 2;
  private static final int ENTRY = 3;
  private static final int ENTRIES_LIST = 4;
  private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    matcher.addURI(AUTHORITY, "channels", CHANNELS);
    matcher.addURI(AUTHORITY, "entries", ENTRIES);
    matcher.addURI(AUTHORITY, "entries/#", ENTRY);
    matcher.addURI(AUTHORITY, "entrieslist", ENTRIES_LIST);
  }

  private SQLiteOpenHelper helper;

  @Override public boolean onCreate() {
    helper = new SQLiteOpenHelper(getContext(), "rssfeed.db", null, 1) {
      @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,"
            + " title TEXT, link TEXT, image TEXT)");
        db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,"
            + " guid TEXT UNIQUE, title TEXT, summary TEXT, content TEXT, link TEXT, pubdate TEXT,"
            + " thumb TEXT, media_link TEXT)");
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  /**
   * The table behind a URI, and the URI its observers are told of changes on.
   */
  private static Uri tableUri(Uri uri) {
    switch (matcher.match(uri)) {
      case CHANNELS:
        return ChannelsContract.channelsUri;
      case ENTRIES:
      case ENTRY:
      case ENTRIES_LIST:
        return EntriesContract.entriesUri;
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
    final Uri table = tableUri(uri);
    final int match = matcher.match(uri);
    if (match == ENTRY) {
      selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
      args = DatabaseUtils.appendSelectionArgs(args, new String[] {uri.getLastPathSegment()});
    }
    if (sortOrder == null && match != CHANNELS) {
      sortOrder = "pubdate DESC";
    }
    final Cursor cursor = helper.getReadableDatabase().query(table.getLastPathSegment(), projection,
        selection, args, null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), table);
    return cursor;
  }

  @Override public String getType(Uri uri) {
    return null;
  }

  /**
   * Returns null for an entry already stored.
   */
  @Override public Uri insert(Uri uri, ContentValues values) {
    final Uri table = tableUri(uri);
    final long id = helper.getWritableDatabase().insertWithOnConflict(table.getLastPathSegment(), null,
        values, SQLiteDatabase.CONFLICT_IGNORE);
    if (id == -1) {
      return null;
    }
    getContext().getContentResolver().notifyChange(table, null);
    return ContentUris.withAppendedId(table, id);
  }

  @Override public int delete(Uri uri, String selection, String[] args) {
    throw new UnsupportedOperationException("Feed entries are not deleted");
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
    throw new UnsupportedOperationException("Feed entries are not updated");
  }

  /**
   * Opens the image of entries/<_id>: its thumb, else its media_link. The first open downloads it
   * into the cache folder; later ones read the kept copy.
   */
  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    if (matcher.match(uri) != ENTRY) {
      throw new FileNotFoundException(uri.toString());
    }
    final File file = new File(getContext().getCacheDir(), "entry_image_" + uri.getLastPathSegment());
    if (!file.exists()) {
      download(imageUrl(uri), file);
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  private String imageUrl(Uri uri) throws FileNotFoundException {
    final Cursor cursor = query(uri, new String[] {"thumb", "media_link"}, null, null, null);
    try {
      if (cursor.moveToFirst()) {
        final String thumb = cursor.getString(0);
        final String url = thumb == null || thumb.equals("") ? cursor.getString(1) : thumb;
        if (url != null && !url.equals("")) {
          return url;
        }
      }
    } finally {
      cursor.close();
    }
    throw new FileNotFoundException("No image for " + uri);
  }

  /**
   * Writes to a file of its own first, so a failed or concurrent download never leaves a partial
   * image under the kept name.
   */
  private void download(String url, File file) throws FileNotFoundException {
    File part = null;
    try {
      part = File.createTempFile("download", null, file.getParentFile());
      final InputStream in = new URL(url).openStream();
      final OutputStream out = new FileOutputStream(part);
      try {
        final byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
          out.write(buffer, 0, count);
        }
      } finally {
        out.close();
        in.close();
      }
      if (!part.renameTo(file)) {
        throw new IOException("Cannot keep " + file);
      }
    } catch (IOException e) {
      if (part != null) {
        part.delete();
      }
      throw new FileNotFoundException(url + ": " + e);
    }
  }
}
