package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A request for a stream, by its identifier. */
public class StreamRequest {
    public String identifier;
}
