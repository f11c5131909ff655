/*
 * Seeds MessageBuilder with the default ProtoMessage instance when it is constructed.
 */
package unnamed;

/**
 * Used to create ProtoMessage objects.
 */
public final class ProtoBuilder extends MessageBuilder<ProtoMessage, ProtoBuilder> implements BuilderOwner {

    public ProtoBuilder(BuilderParams params) {
        super(ProtoMessage.getDefaultInstance());
    }

}
