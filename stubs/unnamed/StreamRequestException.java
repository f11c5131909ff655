package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. Why a stream could not be had, as a code. */
public final class StreamRequestException extends Exception {
    public final int code;

    public StreamRequestException(int code) {
        super("Stream request failed with code " + code);
        this.code = code;
    }
}
