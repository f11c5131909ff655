package unnamed;

/** Stand-in for a class of a library copied into unnamed (origin unknown; no registry serves it): only what the copied files use. */
public class Notifier {
    public interface Listener {
        void onEvent(String name, String value);
    }

    private Listener listener;

    public static Listener getListener(Notifier notifier) {
        return notifier.listener;
    }
}
