/*
 * Reads a content Uri's display name, MIME type and size through the ContentResolver.
 * queryFileInfo runs one query and packs its first row into FileInfo. getDisplayName and
 * getMimeType each run that query again and fall back to the Uri's last path segment or a direct
 * type lookup when it yields null.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import logging.Logger2;

public class UriUtils {

  public static class FileInfo {
    FileInfo(String displayName, String mimeType, long size) {
      this.displayName = displayName;
      this.mimeType = mimeType;
      this.size = size;
    }
    public final String displayName;
    public final String mimeType;
    public final long size;
  }

  public static FileInfo queryFileInfo(Context context, Uri uri) {
    // Read before the query, so FileInfo carries the resolver's type while the cursor supplies
    // only name and size.
    String mimeType = context.getContentResolver().getType(uri);

    Cursor cursor = null;
    try {
      cursor = context.getContentResolver().query(uri, null, null, null, null, null);
      // The cursor is closed in the finally block on every path.
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
      String displayName = "";
      if (index >= 0) {
        displayName = cursor.getString(index);
      }

      index = cursor.getColumnIndex(OpenableColumns.SIZE);
      // This reads the SIZE column only when its index is valid. If the column is missing the index
      // is -1 and the size stays null.
      String sizeStr = null;
      if (index >= 0 && !cursor.isNull(index)) {
        sizeStr = cursor.getString(index);
      }

      // A missing or null SIZE becomes 0.
      long size = sizeStr != null ? Long.valueOf(sizeStr) : 0L;

      return new FileInfo(displayName, mimeType, size);
    } catch (SecurityException | IllegalArgumentException ex) {
      Logger2.error(ex);
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public static String getDisplayName(Context context, Uri uri) {
    String defaultName = uri.getLastPathSegment();
    FileInfo info = queryFileInfo(context, uri);
    if (info == null) {
      return defaultName;
    }
    // A row without a DISPLAY_NAME column leaves the name as "", which is returned instead of the
    // path segment.
    return info.displayName != null ? info.displayName : defaultName;
  }

  public static String getMimeType(Context context, Uri uri) {
    FileInfo info = queryFileInfo(context, uri);
    return info == null ? context.getContentResolver().getType(uri) : info.mimeType;
  }
}
