package unnamed;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A future's callback under the ad SDK's shortened names: zza on failure, zzb on success. */
public interface mx4 {
    void zza(Throwable failure);

    void zzb(Object result);
}
