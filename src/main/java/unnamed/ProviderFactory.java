/*
 * Supplies a new DefaultProvider on every get; getInstance returns the instance held by
 * ProviderHolder.
 */
package unnamed;

/** Factory to create a DefaultProvider.  */
public final class ProviderFactory implements Supplier {

  @Override
  public final Object get() {
    return new DefaultProvider();
  }

  public static ProviderFactory getInstance() {
    return ProviderHolder.getInstance();
  }
}
