package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. A move of the surface to a text. */
public final class TransSurface extends TextAnimation {
    public final int pivot;

    public TransSurface(int duration, Text text, int pivot) {
        super(text, duration);
        this.pivot = pivot;
    }
}
