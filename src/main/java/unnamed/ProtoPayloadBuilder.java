/*
 * Builder for ProtoPayload that starts from the default instance and changes its working instance
 * through static ProtoPayload setters.
 */
package unnamed;

/**
 * Proto message builder.
 */
public final class ProtoPayloadBuilder extends
    MessageBuilder<ProtoPayload, ProtoPayloadBuilder>
    implements BuilderOwner {

  public ProtoPayloadBuilder() {
    super(ProtoPayload.getDefaultInstance());
  }

  public ProtoPayloadBuilder(BuilderAccessTag tag) {
    super(ProtoPayload.getDefaultInstance());
  }

  public final ProtoPayloadBuilder setPayload(
      Payload payload) {
    // Copy-on-write: once the builder has built, the instance is copied before any change, so a
    // message already returned is not altered.
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ProtoPayload.setPayload((ProtoPayload) instance,
        payload);
    return this;
  }

  public final ProtoPayloadBuilder setMetadata(MetadataBuilder metadata) {
    if (isBuilt) {
      copyOnWriteInternal();
      isBuilt = false;
    }
    ProtoPayload.setMetadata((ProtoPayload) instance,
        (ProtoMetadata) metadata.build());
    return this;
  }
}
