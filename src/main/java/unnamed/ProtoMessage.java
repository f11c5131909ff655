/*
 * Generated message whose dynamicMethod answers requests by id. Id 1 returns 1, id 3 builds the
 * message info from the default instance, id 4 returns a new empty message, id 5 a new builder,
 * and id 6 the shared default instance. Any other id returns null.
 */
package unnamed;

/**
 * Proto message.
 */
public final class ProtoMessage extends GeneratedMessage<ProtoMessage, ProtoBuilder>
    implements BuilderOwner {

  private int bitField;
  private SubMessageA subMessageA;
  private SubMessageB subMessageB;

  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    // Created once, when the class loads, and registered so the default instance can be looked up
    // by class.
    ProtoMessage defInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defInstance;
    registerDefaultInstance(ProtoMessage.class, defInstance);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      int methodId, Object arg0, Object arg1) {
    switch (methodId) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] objects = new Object[] {
            "",
            "",
            "",
        };
        String info = "";
        return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 4:
        return new ProtoMessage();
      case 5:
        return new ProtoBuilder(null);
      case 6:
        return DEFAULT_INSTANCE;
    }
    return null;
  }
}
