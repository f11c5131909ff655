package unnamed;

/** Stand-in for a class of Picasso copied into unnamed in a shape that the served Picasso lacks: only what the copied files use. */
public final class RequestLoader {
    /** The order in which waiting image requests are taken. */
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }
}
