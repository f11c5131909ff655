/*
 * Holds one video folder, filled through setters, plus four comparators for sorting folder lists.
 * All values are strings, so the count and date comparators parse them again on every comparison.
 */
package unnamed;

import java.util.Comparator;

/**
 * One folder (media bucket) of device videos: its name, path, id, video count, date and size.
 */
public class FolderItem {
    private String bucketName;
    private String path;
    private String bucketId;
    private String count;
    private String date;
    private String size;

    /**
     * Case-insensitive name order, e.g. "alpha" before "Beta". BY_NAME_DESC swaps the arguments to
     * reverse it.
     */
    public static final Comparator<FolderItem> BY_NAME = (a, b) -> a.bucketName.compareToIgnoreCase(b.bucketName);
    public static final Comparator<FolderItem> BY_NAME_DESC = (a, b) -> b.bucketName.compareToIgnoreCase(a.bucketName);
    /**
     * Numeric order, e.g. "9" before "10", although "10" sorts first as text. A null or
     * non-numeric count throws during the sort, and so does one beyond int range. BY_DATE parses
     * as long instead.
     */
    public static final Comparator<FolderItem> BY_COUNT = (a, b) -> Integer.compare(Integer.parseInt(a.count),
            Integer.parseInt(b.count));
    public static final Comparator<FolderItem> BY_DATE = (a, b) -> Long.compare(Long.parseLong(a.date),
            Long.parseLong(b.date));

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
