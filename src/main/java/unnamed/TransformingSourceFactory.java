/*
 * Wraps another factory so each parser it returns, whether for a given data spec or the default,
 * is wrapped in a TransformingParser that applies the shared transformer list. The delegate
 * creates the parsers; this class only decorates them.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.List;

public final class TransformingSourceFactory implements AsyncTaskFactory {

  public final List<ResponseTransformer> transformers;
  public final AsyncTaskFactory delegate;

  public TransformingSourceFactory(
      AsyncTaskFactory delegate, List<ResponseTransformer> transformers) {
    this.delegate = delegate;
    this.transformers = transformers;
  }

  @Override
  public ParsingLoadable.Parser<Manifest> createRequest(
      DataSpec dataSpec) {
    return new TransformingParser<>(delegate.createRequest(dataSpec), transformers);
  }

  @Override
  public ParsingLoadable.Parser<Manifest> createDefaultRequest() {
    return new TransformingParser<>(delegate.createDefaultRequest(), transformers);
  }
}
