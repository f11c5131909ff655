package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A manifest keeps the transformations that made it from the parsed one. */
public final class Manifest implements TransformableManifest<Manifest> {
    public final List<ResponseTransformer> transformers;

    public Manifest(List<ResponseTransformer> transformers) {
        this.transformers = Collections.unmodifiableList(transformers);
    }

    @Override
    public Manifest transform(List<ResponseTransformer> transformers) {
        return new Manifest(transformers);
    }
}
