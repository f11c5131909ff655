package unnamed;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: only what the copied files use. A move of a text. */
public final class t27 extends TextAnimation {
    public final int distance;

    public t27(int duration, Text text, int distance) {
        super(text, duration);
        this.distance = distance;
    }
}
