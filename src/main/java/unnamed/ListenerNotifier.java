/*
 * Runnable that passes a name and value to the owner's current listener when run, and does nothing
 * if that listener is null at the time.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final Notifier owner;
    public final String name;
    public final String value;

    public ListenerNotifier(Notifier owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (Notifier.getListener(this.owner) != null) {
            Notifier.getListener(this.owner).onEvent(this.name, this.value);
        }
    }
}
