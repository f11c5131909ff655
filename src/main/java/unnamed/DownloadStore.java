/*
 * Stores a list in SharedPreferences as Gson JSON and shares one in-memory copy per list.
 * getInstance returns the queue of DownloadItem, and from returns the finished names. Each list is
 * loaded on first use and reloaded when a caller's application context differs from the one it was
 * loaded with. addDownload, clear and save write the whole list back, so callers that edit
 * getDownloads directly must call save.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved list of the downloader, one shared copy each: getInstance hands out the queue of
 * DownloadItem, from the names of the finished downloads.
 */
public class DownloadStore<T> {
    /**
     * One preferences file holds both lists, under the two keys below.
     */
    private static final String PREFS = "downloads";
    private static final String QUEUE = "queue";
    private static final String FINISHED = "finished";

    /**
     * Cached shared copies, replaced only when missing or when the application context changes.
     */
    private static DownloadStore<DownloadItem> queue;
    private static DownloadStore<String> finished;

    private final String key;
    private final Type type;
    private Context appContext;
    /**
     * The live list returned by getDownloads; callers see and change it directly.
     */
    private List<T> downloads;

    /** The finished downloads, before any are read. */
    public DownloadStore() {
        // An empty in-memory list that reads nothing from preferences and is not the copy that
        // from returns.
        this(FINISHED, new TypeToken<List<String>>() { }.getType());
        downloads = new ArrayList<>();
    }

    private DownloadStore(String key, Type type) {
        this.key = key;
        this.type = type;
    }

    public static DownloadStore<DownloadItem> getInstance(Context context) {
        // Compared by identity, since a process has a single application context object.
        if (queue == null || queue.appContext != context.getApplicationContext()) {
            queue = new DownloadStore<DownloadItem>(QUEUE, new TypeToken<List<DownloadItem>>() { }.getType()).load(context);
        }
        return queue;
    }

    public static DownloadStore<String> from(Context context) {
        if (finished == null || finished.appContext != context.getApplicationContext()) {
            finished = new DownloadStore<String>(FINISHED, new TypeToken<List<String>>() { }.getType()).load(context);
        }
        return finished;
    }

    private DownloadStore<T> load(Context context) {
        appContext = context.getApplicationContext();
        // A missing key reads as "[]", so the first run gives an empty list rather than null.
        // Malformed JSON makes Gson throw.
        List<T> saved = new Gson().fromJson(prefs(context).getString(key, "[]"), type);
        downloads = saved;
        return this;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<T> getDownloads() {
        return downloads;
    }

    public void addDownload(Context context, T download) {
        downloads.add(download);
        save(context);
    }

    public void save(Context context) {
        // commit writes synchronously on the calling thread and rewrites the whole list; adding a
        // fifth item writes all five.
        prefs(context).edit().putString(key, new Gson().toJson(downloads, type)).commit();
    }

    public void clear(Context context) {
        downloads.clear();
        save(context);
    }
}
