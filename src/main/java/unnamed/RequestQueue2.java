/*
 * A bounded FIFO of QueuedRequest entries that expire after maxAgeMillis, plus RequestStats.
 * enqueue, dequeue and size first drop expired entries from the head. enqueue and dequeue also
 * mark an access. The remaining getters read the stats.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzs;

import java.util.LinkedList;

public final class RequestQueue2
{
    public final LinkedList<QueuedRequest<?>> pending = new LinkedList<QueuedRequest<?>>();
    public final int maxSize;
    public final int maxAgeMillis;
    public final RequestStats stats;

    public RequestQueue2(int maxSize, int maxAgeMillis)
    {
        this.maxSize = maxSize;
        this.maxAgeMillis = maxAgeMillis;
        this.stats = new RequestStats();
    }

    public final boolean enqueue(QueuedRequest<?> request)
    {
        this.stats.markAccessed();
        this.evictExpired();

        // A full queue rejects the request. Example: maxSize 3 with three unexpired entries
        // returns false.
        if (this.pending.size() == this.maxSize) return false;

        this.pending.add(request);
        
        return true;
    }

    public final QueuedRequest<?> dequeue()
    {
        this.stats.markAccessed();
        this.evictExpired();

        if (this.pending.isEmpty()) return null;

        QueuedRequest<?> request = this.pending.remove();

        if (request != null) this.stats.recordRetrieval();

        return request;
    }

    public final int size()
    {
        this.evictExpired();

        return this.pending.size();
    }

    public final long getTotalTimeMillis()
    {
        return this.stats.getTotalTimeMillis();
    }

    public final long getLastTimeMillis()
    {
        return this.stats.getLastTimeMillis();
    }

    public final int getCount()
    {
        return this.stats.getCount();
    }

    public final String getSummary()
    {
        return this.stats.getSummary();
    }

    public final CloneableState getSnapshot()
    {
        return this.stats.getSnapshot();
    }

    /**
     * Stops at the first entry younger than maxAgeMillis, so every expired entry goes only if
     * timestamps rise along the list. Example: maxAge 1000, head stamped 0, now 1000 gives 1000 <
     * 1000 false, so the head is evicted.
     */
    public final void evictExpired()
    {
        while (!this.pending.isEmpty())
        {
            QueuedRequest<?> candidate = this.pending.getFirst();

            if (zzs.zzj().currentTimeMillis() - candidate.timestampMillis < this.maxAgeMillis) break;

            this.stats.recordEviction();
            this.pending.remove();
        }
    }
}
