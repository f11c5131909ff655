package unnamed;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. The same thing as DataSource, under the other name that the copied files use. */
public interface DataStream extends DataSource {
}
