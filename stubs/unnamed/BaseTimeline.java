package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A concatenation of child timelines, each found by its index. */
public abstract class BaseTimeline {
    public final boolean isAtomic;
    public final ShuffleOrder shuffleOrder;

    public BaseTimeline(boolean isAtomic, ShuffleOrder shuffleOrder, byte[] bytes) {
        this.isAtomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
    }

    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Timeline getTimelineByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract int getChildIndexByUid(Object childUid);

    public abstract Object getChildUidByChildIndex(int childIndex);
}
