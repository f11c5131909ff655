package unnamed;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: only what the copied files use. A slide of a text from a side. */
public final class s27 extends TextAnimation {
    public final int side;

    private s27(int side, Text text, int duration) {
        super(text, duration);
        this.side = side;
    }

    public static s27 j(int side, Text text, int duration) {
        return new s27(side, text, duration);
    }
}
