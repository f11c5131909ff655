package unnamed;

/**
 * One playlist as the playlist lists show it: its name, the first video as thumbnail, and how many
 * videos it holds.
 */
public class VideoFolder {
    /**
     * Starts as ""; name and count stay null until they are set.
     */
    private String thumbnailPath = "";
    private String name;
    /**
     * Kept as text, e.g. "12", and shown as it is.
     */
    private String count;

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getName() {
        return name;
    }

    public String getVideoCount() {
        return count;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
