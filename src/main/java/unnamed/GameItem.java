package unnamed;

/**
 * One HTML5 game of AppUtils.getGames: its name, thumbnail, wallpaper and play link.
 */
public class GameItem {
    public String name;
    public String thumbnail;
    public String wallpaper;
    public String link;

    /**
     * Stored as given, in the order name, thumbnail, wallpaper, link.
     */
    public GameItem(String name, String thumbnail, String wallpaper, String link) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.wallpaper = wallpaper;
        this.link = link;
    }
}
