package unnamed;

/**
 * One visited page of the browser.
 */
public class HistoryEntry {
    /**
     * Either field holds whatever was stored, null included.
     */
    public String title;
    public String url;

    public HistoryEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
