package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/** Stand-in for the common part of the animations of the TextSurface text-animation library (no registry serves it). One animates a text over a duration. */
public abstract class TextAnimation {
    public final Text text;
    public final int duration;

    TextAnimation(Text text, int duration) {
        this.text = text;
        this.duration = duration;
    }
}
