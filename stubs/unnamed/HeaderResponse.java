package unnamed;

import java.util.List;
import java.util.Map;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public interface HeaderResponse {
    Map<String, List<String>> getHeaders();
}
