package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It keeps the token or the failure that it is given. */
public class TokenCallback {
    public String result;
    public Exception exception;

    public void setResult(String token) {
        result = token;
    }

    public void setException(Exception failure) {
        exception = failure;
    }
}
