/*
 * Wraps the inherited parameter map: the sink fills it once at construction, and snapshot hands
 * out independent copies.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@Deprecated
public final class CacheBackedMap extends BaseCacheRequest {

  public final MapSink store;

  public CacheBackedMap(Executor executor, TaskConfig taskConfig, MapSink store, MapEncoder encoder) {
    super(executor, taskConfig, encoder);
    this.store = store;
    // Runs after super, so the inherited params map already exists when the sink fills it.
    this.store.populate(params);
  }

  // Returns a copy of the parameters.
  public final Map<String, String> snapshot() {
    return new HashMap<>(params);
  }

}
