/*
 * Serves an in-memory video table to the screens under test as a content provider. Tests fill it
 * with addVideo before a screen loads. query returns every row for any URI or selection. delete
 * drops each row whose path equals the first selection argument and removes that file from disk.
 */
package com.quaneria.videoplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The device's media store as the host would give it: videos that a test adds, deleted with their files. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so every instance of the provider and every test share one table; LocalLibraryTest
     * clears it before adding rows.
     */
    static final List<Map<String, Object>> videos = new ArrayList<>();

    static void addVideo(File file, String title, long modifiedSeconds) {
        // Every value is stored as a string, so each column the cursor returns holds text.
        Map<String, Object> row = new TreeMap<>();
        // The id is the one-based position at the time of adding, so the third video added gets
        // "3".
        row.put("_id", String.valueOf(videos.size() + 1));
        row.put("title", title);
        row.put("_display_name", file.getName());
        row.put("_data", file.getAbsolutePath());
        // Seconds, not milliseconds; LocalLibraryTest passes multiples of a day to order the
        // videos by age.
        row.put("date_modified", String.valueOf(modifiedSeconds));
        // Every row gets the same duration and resolution; only the title, name, path, date and
        // size differ.
        row.put("duration", "61000");
        row.put("resolution", "1280x720");
        row.put("_size", String.valueOf(file.length()));
        videos.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns follow the caller's projection, and selection, arguments and sortOrder are
        // ignored, so rows come back in insertion order and any sorting happens in the caller.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> video : videos) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column the row lacks comes back as null.
                row[i] = video.get(projection[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        // Iterates over a copy so that removing from videos inside the loop does not throw
        // ConcurrentModificationException.
        for (Map<String, Object> video : new ArrayList<>(videos)) {
            // Only selectionArgs[0] is read and compared with the stored absolute path, so the
            // caller must pass the file path as the first argument.
            if (video.get("_data").equals(selectionArgs[0])) {
                videos.remove(video);
                // The file goes with the row, which lets tests check both the list and the disk
                // after a delete.
                new File(selectionArgs[0]).delete();
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
