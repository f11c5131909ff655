/*
 * Keeps playlist membership in one SQLite table, one row per add, keyed by an auto-increment id.
 * insertVideo pairs its nine arguments with COLUMNS by position, and getVideosByPlaylist reads
 * them back by the same positions. The parameter order, the values array and the cursor indices
 * must therefore all follow COLUMNS. Rows are removed either by the video id held in sort_key or
 * by playlist name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of every playlist, one row per video and playlist, in SQLite.
 */
public class PlaylistDatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "playlist_videos";
    /**
     * The column names differ from what they hold: sort_key stores the video id, category the
     * display name, owner_name the title, code the path, rank the resolution and priority the
     * size. All columns are TEXT.
     */
    private static final String[] COLUMNS = {"playlist", "sort_key", "category", "owner_name", "code",
            "date_seconds", "time_millis", "rank", "priority"};

    public PlaylistDatabaseHelper(Context context) {
        // Opens the database file playlists.db at schema version 1; onCreate runs only when the
        // file does not exist yet.
        super(context, "playlists.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, playlist TEXT, sort_key TEXT,"
                + " category TEXT, owner_name TEXT, code TEXT, date_seconds TEXT, time_millis TEXT, rank TEXT,"
                + " priority TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertVideo(String playlist, String id, String displayName, String title, String path,
                            String dateSeconds, String timeMillis, String resolution, String size) {
        String[] values = {playlist, id, displayName, title, path, dateSeconds, timeMillis, resolution, size};
        ContentValues row = new ContentValues();
        // For example, values[4], the path, goes into COLUMNS[4], which is code.
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        getWritableDatabase().insert(TABLE, null, row);
    }

    /** The playlist's videos in the order they were added; each one's title is the playlist name. */
    public List<RecordItem> getVideosByPlaylist(String playlist) {
        List<RecordItem> videos = new ArrayList<>();
        // The query selects COLUMNS in order, so cursor index 0 is playlist and index 8 is size.
        // Ordering by id returns rows in insertion order, and try-with-resources closes the cursor
        // even if reading fails.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "playlist=?", new String[]{playlist},
                null, null, "id")) {
            while (cursor.moveToNext()) {
                RecordItem video = new RecordItem();
                // The playlist name goes to setPlaylist, while setTitle below gets the title
                // stored in owner_name.
                video.setPlaylist(cursor.getString(0));
                video.setId(cursor.getString(1));
                video.setDisplayName(cursor.getString(2));
                video.setTitle(cursor.getString(3));
                video.setPath(cursor.getString(4));
                video.setDateSeconds(cursor.getString(5));
                video.setTimeMillis(cursor.getString(6));
                video.setResolution(cursor.getString(7));
                video.setSize(cursor.getString(8));
                videos.add(video);
            }
        }
        return videos;
    }

    public void deleteByVideoId(String videoId) {
        // sort_key holds the id passed to insertVideo, so this removes that video from every
        // playlist that has it.
        getWritableDatabase().delete(TABLE, "sort_key=?", new String[]{videoId});
    }

    public void deleteByPlaylistName(String playlist) {
        // Removes every row of that playlist; the name kept in PlaylistManager is left as it is.
        getWritableDatabase().delete(TABLE, "playlist=?", new String[]{playlist});
    }
}
