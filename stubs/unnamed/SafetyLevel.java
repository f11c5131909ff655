package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The copied files give none of its values. */
public enum SafetyLevel {
    ;

    private final int number;

    SafetyLevel(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static SafetyLevel forNumber(int number) {
        for (SafetyLevel value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }

    public static EnumNumberVerifier verifier() {
        return number -> forNumber(number) != null;
    }
}
