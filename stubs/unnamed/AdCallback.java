package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It keeps the event keys that it is handed. */
public class AdCallback {
    private final List<Key> recorded = new ArrayList<>();

    public static AdCallback createDefault() {
        return new AdCallback();
    }

    public void record(Key key) {
        recorded.add(key);
    }
}
