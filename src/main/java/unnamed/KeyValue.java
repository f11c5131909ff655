package unnamed;

/**
 * A key-value pair.
 *
 */
public class KeyValue {

    /**
     * Both fields start as null until they are assigned.
     */
    public KeyValue() {
    }

    public String key;
    public String value;
}
