package unnamed;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: only what the copied files use. A change of a text's colour. */
public final class q27 extends TextAnimation {
    public final int color;

    private q27(Text text, int duration, int color) {
        super(text, duration);
        this.color = color;
    }

    public static q27 c(Text text, int duration, int color) {
        return new q27(text, duration, color);
    }
}
