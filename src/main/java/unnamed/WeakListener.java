/*
 * Message handler that holds its real listener only weakly. While the listener is alive, each
 * message goes to the delegate along with that listener. Once the listener is collected, the
 * wrapper unregisters itself from the registry under its event key and drops the message.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakListener<T> implements MessageHandler<Object> {
    public final HandlerRegistry owner;
    public final WeakReference<T> listenerRef;
    public final String eventKey;
    public final MessageHandler<T> delegate;

    public WeakListener(HandlerRegistry registry, WeakReference weakReference, String str, MessageHandler handler, RegistryMarker marker) {
        this.owner = registry;
        this.listenerRef = weakReference;
        this.eventKey = str;
        this.delegate = handler;
    }

    @Override // unnamed.MessageHandler
    public final void handle(Object obj, Map<String, String> map) {
        T t = this.listenerRef.get();
        if (t == null) {
            this.owner.unregister(this.eventKey, this);
        } else {
            this.delegate.handle(t, map);
        }
    }
}
