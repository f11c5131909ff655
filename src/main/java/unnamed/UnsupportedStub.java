/*
 * Deprecated stub whose one method always fails, since throw null raises NullPointerException.
 */
package unnamed;

@Deprecated
public class UnsupportedStub {
    public void throwUnsupported() {
        throw null;
    }
}
