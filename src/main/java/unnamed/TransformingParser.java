package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Wraps a parser and applies a list of transformers to its output. */
public final class TransformingParser<T extends TransformableManifest<T>> implements ParsingLoadable.Parser<T> {


  public final ParsingLoadable.Parser<? extends T> delegate;
  public final List<ResponseTransformer> transformers;

  /**
   * Creates a new TransformingParser.
   *
   * @param delegate The delegate parser that creates the originals that will be transformed.
   * @param transformers A list of transformers applied to the original. If null or empty, the
   *     original is returned unchanged.
   */
  public TransformingParser(ParsingLoadable.Parser<? extends T> delegate, List<ResponseTransformer> transformers) {
    this.delegate = delegate;
    this.transformers = transformers;
  }

  @Override
  public T parse(Uri uri, InputStream inputStream) throws IOException {
    T originals = delegate.parse(uri, inputStream);
    return transformers == null || transformers.isEmpty() ? originals : originals.transform(transformers);
  }
}
