/*
 * Stores visited pages in one SQLite table in history.db with a UNIQUE url column and an
 * autoincrement id. add deletes any row for the same url before inserting, so a revisit gets a
 * new, higher id. search and getAll read in id-descending order, which puts that revisit first.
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
 * The browser's history in SQLite, newest visit first; a page visited again moves to the top.
 */
public class HistoryRepository extends SQLiteOpenHelper {
    private static final String TABLE = "history";

    public HistoryRepository(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(String title, String url) {
        // Deleting first keeps the UNIQUE constraint from rejecting the insert and gives the page
        // a fresh id. E.g. visits to A (id 1), B (id 2) and then A again leave B at 2 and A at 3,
        // so A lists first with its newest title.
        delete(url);
        ContentValues row = new ContentValues();
        row.put("title", title);
        row.put("url", url);
        getWritableDatabase().insert(TABLE, null, row);
    }

    public List<HistoryEntry> getAll() {
        // Empty text makes the pattern "%%", which matches every non-null title or url.
        return search("");
    }

    /** The visits whose title or address holds the text. */
    public List<HistoryEntry> search(String text) {
        List<HistoryEntry> entries = new ArrayList<>();
        // The text is a bound argument, but any % or _ inside it still acts as a LIKE wildcard.
        // SQLite's LIKE also ignores case for ASCII letters.
        String like = "%" + text + "%";
        // try-with-resources closes the cursor once the rows are read.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"title", "url"}, "title LIKE ? OR url LIKE ?",
                new String[]{like, like}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                entries.add(new HistoryEntry(cursor.getString(0), cursor.getString(1)));
            }
        }
        return entries;
    }

    public void delete(String url) {
        getWritableDatabase().delete(TABLE, "url=?", new String[]{url});
    }

    public void clear() {
        // Empties the table; because of AUTOINCREMENT, new ids keep climbing from the last one
        // used.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
