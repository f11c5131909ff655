package unnamed;

public class WrappedException extends RequestError {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
