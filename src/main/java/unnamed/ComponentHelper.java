/*
 * Abstract helper that can be released and dumped. create returns a ComponentHelperImpl for a
 * client that is both a LifecycleSource and a StoreOwner, passing in the client's own store.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ComponentHelper {
    public abstract void release();
    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public static <T extends LifecycleSource & StoreOwner> ComponentHelper create(T client) {
        return new ComponentHelperImpl(client, client.getStore());
    }
}
