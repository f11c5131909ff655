package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. A slide of a text from a side. */
public final class Slide extends TextAnimation {
    public final int side;

    private Slide(int side, Text text, int duration) {
        super(text, duration);
        this.side = side;
    }

    public static Slide showFrom(int side, Text text, int duration) {
        return new Slide(side, text, duration);
    }
}
