package unnamed;

/** Stand-in for a class of ExoPlayer as bundled, under shortened names, in Google Mobile Ads, copied into unnamed (no registry serves this shape): only what the copied files use. A byte array with the count of bytes in use. */
public final class wq0 {
    public final byte[] data;
    public final int limit;

    public wq0(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }
}
