package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaneria.videoplayer.R;

/**
 * App settings in one SharedPreferences file. init must run first (AppController.onCreate does
 * it); a missing string reads as "" and a missing boolean or flag as false.
 */
public class PrefsHelper {
    public static final String PIN_KEY = "pin";
    public static final String KEY_SORT = "sort";
    public static final String SORT_DEFAULT = "default";
    public static final String SORT_REVERSE = "reverse";
    public static final String SORT_OPTION_L = "option_l";
    public static final String SORT_OPTION_M = "option_m";
    public static final String SORT_OPTION_N = "option_n";
    public static final String SORT_OPTION_O = "option_o";
    /** True: a one-column list; false: a two-column grid. KEY_LIST_MODE and GRID_VIEW_KEY are the same choice. */
    public static final String LIST_VIEW = "list_view";
    public static final String DISPLAY_OPTION = "display_option";
    public static final String KEY_LIST_MODE = LIST_VIEW;
    public static final String KEY_HIDE_DELETE = "hide_delete";
    public static final String GRID_VIEW_KEY = LIST_VIEW;
    public static final String SHOW_NAMES_KEY = "show_names";
    /** Content-language flags, in the order ContantLanguageActivity shows them. */
    public static final String[] langKeys = {"lang_english", "lang_gujarati", "lang_hindi", "lang_tamil",
            "lang_punjabi", "lang_telugu", "lang_marathi"};

    /** The address of the server that every call of the app goes to; R.string.server_address unless set. */
    public static final String SERVER_ADDRESS = "server_address";

    private static SharedPreferences preferences;
    private static String defaultServerAddress;

    /**
     * Must run before any other method: until then preferences is null and every read or write
     * throws NullPointerException.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("video_player_prefs", Context.MODE_PRIVATE);
        // The default is read once here and does not follow later resource changes until init runs
        // again.
        defaultServerAddress = context.getString(R.string.server_address);
    }

    public static String getServerAddress() {
        String address = getString(SERVER_ADDRESS);
        // An empty stored address counts as unset, so putString(SERVER_ADDRESS, "") brings back
        // the resource default.
        return address.isEmpty() ? defaultServerAddress : address;
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Same store and default as getBoolean; setFlag writes what both read.
     */
    public static boolean getFlag(String key) {
        return getBoolean(key);
    }

    public static void setFlag(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
