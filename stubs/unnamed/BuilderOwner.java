package unnamed;

/** Stand-in for a class of the protobuf-lite runtime bundled in Google Mobile Ads, copied into unnamed (its shape is not the served protobuf-javalite one): only what the copied files use. */
public interface BuilderOwner {
}
