package unnamed;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use. The copied files give none of its values. */
public enum NumberedKind {
    ;

    private final int number;

    NumberedKind(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static NumberedKind forNumber(int number) {
        for (NumberedKind value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
