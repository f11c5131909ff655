/*
 * Maps an unescaped string to a resolved string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String unescapedString);
}
