package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. What a signal is read for: the argument that the method is called with. */
public class SignalContext {
    private Object argument;

    public Object getArgument() {
        return argument;
    }
}
