package unnamed;

/**
 * Ignores every value it receives.
 */
public final class NoOpCallback implements ResultConsumer {
  /**
   * The host is accepted but not kept.
   */
  public NoOpCallback(CallbackHost host) {}

  @Override
  public final void accept(Object ignored) {}
}
