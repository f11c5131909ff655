package unnamed;

import com.google.android.gms.ads.internal.zzs;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. A loaded item with the time at which it was queued. */
public final class QueuedRequest<T> {
    public final T value;
    public final long timestampMillis;

    public QueuedRequest(T value) {
        this.value = value;
        this.timestampMillis = zzs.zzj().currentTimeMillis();
    }
}
