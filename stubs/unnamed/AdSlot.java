package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The slot of an ad request, with the type of its format. */
public class AdSlot {
    public int formatType;
}
