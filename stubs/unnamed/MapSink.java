package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It keeps values and puts them into the maps that it is given. */
public class MapSink {
    private final Map<String, String> values = new HashMap<>();

    public void populate(Map<String, String> target) {
        target.putAll(values);
    }
}
