package unnamed;

/**
 * One news topic: its title and the id its pages are asked for by.
 */
public class NewsTopic {
    private String title;
    /**
     * Sent to NewsActivity as the "id" extra.
     */
    private String itemId;

    public String getTitle() {
        return title;
    }

    public String getItemId() {
        return itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
