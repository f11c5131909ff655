package unnamed;

/**
 * One queued download: the link, the file's name and type, its size in bytes when known (else
 * null), and the page and website it was found on.
 */
public class DownloadItem {
    public String link;
    public String name;
    public String type;
    /**
     * A decimal byte count as text, such as "1048576".
     */
    public String size;
    public String page;
    public boolean chunked;
    public String website;
}
