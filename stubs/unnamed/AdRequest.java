package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public class AdRequest {
    private String adUnit;
    private int slotId;
    public String format;

    public String getAdUnit() {
        return adUnit;
    }

    public int getSlotId() {
        return slotId;
    }
}
