/*
 * Wraps one File fixed at construction and hands it out through FileSupplier.
 */
package unnamed;

import java.io.File;

public final class FileHolder implements FileSupplier {
    public final File file;

    public FileHolder(FileStore store, File file) {
        this.file = file;
    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
