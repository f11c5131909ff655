package unnamed;

import androidx.lifecycle.ViewModelStore;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Stand-in for a class of androidx.loader copied into unnamed in a shape that the served library lacks: only what the copied files use. It works on the store of its client: release clears it. */
public final class ComponentHelperImpl extends ComponentHelper {
    private final LifecycleSource owner;
    private final ViewModelStore store;

    public ComponentHelperImpl(LifecycleSource owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void release() {
        store.clear();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println(owner);
    }
}
