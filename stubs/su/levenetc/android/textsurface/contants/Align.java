package su.levenetc.android.textsurface.contants;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. Where a text stands. */
public final class Align {
    public static final int SURFACE_CENTER = 1;
}
