package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public class StreamUtils {
    public static void release(Closeable resource) throws IOException {
        if (resource != null) {
            resource.close();
        }
    }
}
