package unnamed;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use. The copied validators name the same check in two ways; each answers under the name it has. */
public interface Validator {
    default boolean isValid(int number) {
        return isInRange(number);
    }

    default boolean isInRange(int number) {
        return isValid(number);
    }
}
