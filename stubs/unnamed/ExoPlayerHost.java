package unnamed;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. */
public final class ExoPlayerHost {
    public static int flags;
}
