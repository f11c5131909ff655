package unnamed;

import com.google.android.gms.ads.internal.zzs;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It counts how a queue is used: accesses, retrievals and evictions. */
public final class RequestStats {
    private final long createdMillis = zzs.zzj().currentTimeMillis();
    private long lastAccessMillis = createdMillis;
    private int accessCount;
    private int retrievals;
    private int evictions;
    private final CloneableState state = new CloneableState();

    public void markAccessed() {
        lastAccessMillis = zzs.zzj().currentTimeMillis();
        accessCount++;
    }

    public void recordRetrieval() {
        retrievals++;
        state.mSound = true;
    }

    public void recordEviction() {
        evictions++;
        state.count++;
    }

    public long getTotalTimeMillis() {
        return zzs.zzj().currentTimeMillis() - createdMillis;
    }

    public long getLastTimeMillis() {
        return lastAccessMillis;
    }

    public int getCount() {
        return accessCount;
    }

    public String getSummary() {
        return "Created: " + createdMillis + " Last accessed: " + lastAccessMillis + " Accesses: " + accessCount
                + " Entries retrieved: " + retrievals + " Evicted: " + evictions;
    }

    /** What happened since the last snapshot; the counts start again after it. */
    public CloneableState getSnapshot() {
        CloneableState snapshot = state.clone();
        state.count = 0;
        state.mSound = false;
        return snapshot;
    }
}
