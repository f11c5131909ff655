package unnamed;

/**
 * Subclasses handle packets; both version bounds are fixed at construction.
 */
public abstract class MessageHandler
{
    public final int minVersion;
    public final int maxVersion;

    public MessageHandler(int minVersion, int maxVersion)
    {
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    public abstract void handle(MessagePacket messages);

}
