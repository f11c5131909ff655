package unnamed;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. Assertions: a checks an argument. */
public final class fq0 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
