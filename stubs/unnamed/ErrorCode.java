package unnamed;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use. The copied files give none of its values. */
public enum ErrorCode {
    ;

    private final int number;

    ErrorCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ErrorCode forNumber(int number) {
        for (ErrorCode value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
