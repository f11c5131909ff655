package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class JsonUtils {
    public static void put(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            Logger.logError("Could not put " + name, e);
        }
    }
}
