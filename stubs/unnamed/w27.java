package unnamed;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: only what the copied files use. Where a text stands: f is the centre. */
public final class w27 {
    public static final int f = 1;
}
