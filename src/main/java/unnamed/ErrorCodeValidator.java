/*
 * Accepts an error code only when ErrorCode.forNumber maps it to a constant; INSTANCE is one
 * shared validator.
 */
package unnamed;

public final class ErrorCodeValidator implements Validator {

    public static final Validator INSTANCE = new ErrorCodeValidator();

    @Override
    public final boolean isValid(int errorCode) {
        return ErrorCode.forNumber(errorCode) != null;
    }
}
