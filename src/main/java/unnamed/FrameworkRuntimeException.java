/*
 * Unchecked exception with either no message or a caller-supplied one.
 */
package unnamed;

public final class FrameworkRuntimeException extends RuntimeException {
    public FrameworkRuntimeException() {
    }

    public FrameworkRuntimeException(String message) {
        super(message);
    }
}
