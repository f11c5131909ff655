package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. A change of a text's colour. */
public final class ChangeColor extends TextAnimation {
    public final int color;

    private ChangeColor(Text text, int duration, int color) {
        super(text, duration);
        this.color = color;
    }

    public static ChangeColor to(Text text, int duration, int color) {
        return new ChangeColor(text, duration, color);
    }
}
