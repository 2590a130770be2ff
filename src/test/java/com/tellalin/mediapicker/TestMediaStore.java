/*
 * Registers itself for the "media" authority and answers each query from the rows given to
 * install, so code that reads MediaStore gets a fixed table; install must run before any query,
 * since the rows are unset until then.
 */
package com.tellalin.mediapicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/** The device's MediaStore for the tests: (path, mime) rows, images or videos by the queried URI. */
public class TestMediaStore extends ContentProvider {
    private String[][] rows;

    public static void install(String[]... rows) {
        // The rows go on the instance Robolectric registered, the one that answers queries.
        Robolectric.setupContentProvider(TestMediaStore.class, "media").rows = rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < rows.length; i++) {
            // A row whose mime starts with "video" answers only a URI path containing "/video/",
            // any other row only the remaining URIs; "video/mp4" is skipped for an image query.
            if (rows[i][1].startsWith("video") != uri.getPath().contains("/video/")) continue;
            Object[] row = new Object[projection.length];
            for (int j = 0; j < row.length; j++)
                row[j] = "_data".equals(projection[j]) ? rows[i][0] : (Object) i;
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
