package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It keeps message handlers by the event that they handle. */
public class HandlerRegistry {
    private final Map<String, List<MessageHandler<?>>> handlers = new HashMap<>();

    public synchronized void unregister(String event, MessageHandler<?> handler) {
        List<MessageHandler<?>> list = handlers.get(event);
        if (list != null) {
            list.remove(handler);
        }
    }
}
