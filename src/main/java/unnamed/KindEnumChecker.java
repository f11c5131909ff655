package unnamed;

/**
 * Accepts the numbers that map to a {@link NumberedKind} value.
 */
public final class KindEnumChecker implements EnumNumberVerifier {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final EnumNumberVerifier INSTANCE = new KindEnumChecker();

  @Override
  public final boolean isValidNumber(int i) {
    // Valid exactly when forNumber finds a value.
    return NumberedKind.forNumber(i) != null;
  }
}
