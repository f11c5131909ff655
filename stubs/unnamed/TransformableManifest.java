package unnamed;

import java.util.List;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A manifest that can be copied with transformations applied. */
public interface TransformableManifest<T> {
    T transform(List<ResponseTransformer> transformers);
}
