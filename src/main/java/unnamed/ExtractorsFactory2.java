package unnamed;

/**
 * An {@link ExtractorListFactory} that creates a fixed set of extractors.
 */
public final class ExtractorsFactory2 implements ExtractorListFactory {

  public static final ExtractorListFactory INSTANCE = new ExtractorsFactory2();

  @Override
  public final ContainerExtractor[] createExtractors() {
    int initFlag = ExtractorSupport.initFlag;
    // Builds new extractors on every call, so no extractor instance is shared between callers.
    return new ContainerExtractor[] {
      new BasicExtractor(),
      new FlagsExtractor(0),
      new ConfigurableExtractor(0, null, null)
    };
  }
}
