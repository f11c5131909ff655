package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Where a signal task puts the signal that it read. */
public class SignalBuilder {
    private SignalValue value;

    public void setValue(SignalValue value) {
        this.value = value;
    }
}
