/*
 * Reports whether a flag is on by asking its current state.
 */
package unnamed;

public class FeatureFlags {
  public static final boolean isEnabled(FeatureFlag flag) {
    return flag.getState().isEnabled();
  }
}
