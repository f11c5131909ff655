package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a class of the TextSurface text-animation library (no registry serves it), copied into unnamed under shortened names: only what the copied files use. Animations that run together. */
public final class r27 {
    private final TextAnimation[] animations;

    public r27(TextAnimation... animations) {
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
