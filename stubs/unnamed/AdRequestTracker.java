package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. The ad's size, under the other name that the copied files use. */
public class AdRequestTracker extends AdSizeConfig {
}
