package unnamed;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use. The copied files give none of its values. */
public enum ResourceCodes {
    ;

    private final int number;

    ResourceCodes(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ResourceCodes forNumber(int number) {
        for (ResourceCodes value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
