/*
 * Keeps playlist names as one JSON array string in the "playlists" shared preferences. Each change
 * reads the whole array, edits the list and writes it back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the playlists, in the order they were made.
 */
public class PlaylistManager {
    private static final String KEY_NAMES = "playlist_names";

    private final SharedPreferences preferences;

    public PlaylistManager(Context context) {
        preferences = context.getSharedPreferences("playlists", Context.MODE_PRIVATE);
    }

    public List<String> getPlaylistNames() {
        List<String> names = new ArrayList<>();
        try {
            // With no saved value the default "[]" gives an empty list; a stored value that is not
            // a JSON array raises IllegalStateException.
            JSONArray array = new JSONArray(preferences.getString(KEY_NAMES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    public void addPlaylist(String name) {
        List<String> names = getPlaylistNames();
        // Appends without checking, so the same name can be stored twice.
        names.add(name);
        save(names);
    }

    public void removePlaylist(String name) {
        List<String> names = getPlaylistNames();
        // List.remove(Object) drops only the first equal name; a missing name changes nothing.
        names.remove(name);
        save(names);
    }

    private void save(List<String> names) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next read sees the change.
        preferences.edit().putString(KEY_NAMES, new JSONArray(names).toString()).apply();
    }
}
