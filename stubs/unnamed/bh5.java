package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A provider under the ad SDK's shortened name. */
public interface bh5<T> {
    T zzb();
}
