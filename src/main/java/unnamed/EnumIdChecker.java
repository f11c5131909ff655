package unnamed;

/**
 * Accepts the numbers that map to a {@link NumberedType} value.
 */
public final class EnumIdChecker implements EnumNumberVerifier {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final EnumNumberVerifier INSTANCE = new EnumIdChecker();

  @Override
  public final boolean isValidNumber(int i) {
    // Valid exactly when forNumber finds a value.
    return NumberedType.forNumber(i) != null;
  }
}
