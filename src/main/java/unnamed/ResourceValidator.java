/*
 * Validator accepting a type id only when ResourceCodes.forNumber maps it to a non-null value.
 */
package unnamed;

public final class ResourceValidator implements Validator {
    public static final Validator INSTANCE = new ResourceValidator();

    @Override // unnamed.Validator
    public final boolean isInRange(int typeId) {
        return ResourceCodes.forNumber(typeId) != null;
    }
}
