package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The parameters of a request, gathered on an executor and encoded on the way out. */
public abstract class BaseCacheRequest {
    public final Executor executor;
    public final TaskConfig taskConfig;
    public final MapEncoder encoder;
    public final Map<String, String> params = new HashMap<>();

    public BaseCacheRequest(Executor executor, TaskConfig taskConfig, MapEncoder encoder) {
        this.executor = executor;
        this.taskConfig = taskConfig;
        this.encoder = encoder;
    }
}
