/*
 * Exposes a shared DEFAULT built from a builder given null. The constructor keeps nothing from its
 * builder, so any two ConfigHolder instances compare equal, and every instance has hash code 0.
 */
package unnamed;

import com.google.common.base.Objects;

public final class ConfigHolder {

  public static final ConfigHolder DEFAULT;

  static {
    ConfigBuilder builder = new ConfigBuilder(null);
    DEFAULT = new ConfigHolder(builder);
    Environment environment = ConfigDefaults.environment;
  }


  public ConfigHolder(ConfigBuilder builder) {


  }


    @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof ConfigHolder)) {
      return false;
    }

    ConfigHolder that = (ConfigHolder) other;
    return
        Objects.equal(null, null);
  }

}
