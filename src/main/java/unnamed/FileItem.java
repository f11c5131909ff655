package unnamed;

import java.io.Serializable;

/**
 * One file of the private folder or of the finished downloads: its path, name, and the time it was
 * last modified in seconds (getDate).
 */
public class FileItem implements Serializable {
    private String path;
    private String name;
    /**
     * Read back by getDate. No field or setter is named date.
     */
    private String lastModified;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
