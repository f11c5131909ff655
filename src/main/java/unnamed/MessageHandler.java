package unnamed;

import java.util.Map;

/**
 * Handles a message for a target, with the message's parameters by name.
 */
public interface MessageHandler<T>
{
    void handle(T target, Map<String, String> params);

}
