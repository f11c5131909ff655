package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. */
public final class ResponseHolder {
    public final ResponseData responseData;

    public ResponseHolder(ResponseData responseData) {
        this.responseData = responseData;
    }
}
