/*
 * Contract for a keyed store of string lists with a registrable listener.
 */
package unnamed;

import java.util.List;

public interface ItemStore {
    void registerListener(ItemStoreListener listener);

    List<String> getItems(String key);

    boolean contains(String key);

    boolean remove(String key);
}
