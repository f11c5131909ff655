/*
 * Mutable holder for one channel record, filled through its setters and read through its getters
 * by the channel lists and the player launch. Every String field starts as "", player and type
 * start at -5, and jid starts at 0, so a value that is never set reads as that default rather than
 * null.
 */
package unnamed;

/**
 * One TV channel of the feed. A key the feed leaves out keeps its default: "" for the texts, -5
 * for player and type; the screens choose the channels they list by those defaults.
 */
public class TvChannel {
    private String name = "";
    private String icon = "";
    private String link = "";
    /**
     * player and type share -5 as their unset mark, which is distinct from 0, so a real 0 from the
     * feed is not taken for a missing key.
     */
    private int player = -5;
    private String stat = "";
    /**
     * jid defaults to 0, not -5. TvChannelAdapter.play appends it to the schedule address, so an
     * unset jid yields an address ending in 0.
     */
    private int jid = 0;
    /**
     * category and language have setters but no getters in this class, so they are stored without
     * being read back through it.
     */
    private String category = "";
    private String language = "";
    /**
     * server is read only for emptiness: TvChannelAdapter.play sends isServer as true exactly when
     * it is non-empty.
     */
    private String server = "";
    private int type = -5;
    private String vpn = "";

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getPlayer() {
        return player;
    }

    public String getStat() {
        return stat;
    }

    public int getJid() {
        return jid;
    }

    public String getServer() {
        return server;
    }

    public int getType() {
        return type;
    }

    public String getVpn() {
        return vpn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setJid(int jid) {
        this.jid = jid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVpn(String vpn) {
        this.vpn = vpn;
    }
}
