/*
 * Builds ConfigProto messages, starting from that message type's default instance.
 */
package unnamed;

public final class ConfigBuilder extends MessageBuilder<ConfigProto, ConfigBuilder> implements BuilderOwner {

    public ConfigBuilder(BuilderParams params) {
        super(ConfigProto.getDefaultInstance());
    }

}
