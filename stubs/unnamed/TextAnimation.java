package unnamed;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: the common part of its animations. One animates a text over a duration. */
public abstract class TextAnimation {
    public final Text text;
    public final int duration;

    TextAnimation(Text text, int duration) {
        this.text = text;
        this.duration = duration;
    }
}
