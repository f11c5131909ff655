package su.levenetc.android.textsurface.animations;

import java.util.ArrayList;
import java.util.List;

import su.levenetc.android.textsurface.Text;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it): only what the app uses. Animations that run together. */
public final class Parallel {
    private final TextAnimation[] animations;

    public Parallel(TextAnimation... animations) {
        this.animations = animations;
    }

    /** The texts that the animations move, each once. */
    public List<Text> texts() {
        List<Text> texts = new ArrayList<>();
        for (TextAnimation animation : animations) {
            if (!texts.contains(animation.text)) {
                texts.add(animation.text);
            }
        }
        return texts;
    }
}
