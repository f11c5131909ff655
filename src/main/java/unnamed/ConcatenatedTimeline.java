/*
 * Flattens an ordered collection of child timelines into one index space. The constructor records
 * each child's timeline and uid, plus the running window and period totals before it, and the
 * overrides answer lookups from these arrays. Child index, global window or period index and uid
 * can be mapped to one another, and a global index is turned back into a child by searching the
 * start offsets.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ShuffleOrder;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Combines multiple {@link Timeline}s.
 */
public final class ConcatenatedTimeline extends BaseTimeline {

  public final int periodCount;
  public final int windowCount;
  /**
   * Despite its name, entry i is the global index of child i's first period; counts are added in
   * order, so the entries never decrease.
   */
  public final int[] firstPeriodInWindows;
  /**
   * Entry i is the global index of child i's first window, e.g. children with 2 and 3 windows give
   * [0, 2] and windowCount 5.
   */
  public final int[] firstWindowInPeriods;
  public final Timeline[] timelines;
  public final Object[] uids;
  /**
   * A uid seen twice keeps the later child index, since put overwrites the earlier entry.
   */
  public final HashMap<Object, Integer> childIndexByUid;

  public ConcatenatedTimeline(Collection<TimelineHolder> timelines, ShuffleOrder shuffleOrder, byte[] bytes) {
    super(false, shuffleOrder, null);
    int windowCount = 0;
    int periodCount = 0;
    int holderCount = timelines.size();
    firstPeriodInWindows = new int[holderCount];
    firstWindowInPeriods = new int[holderCount];
    this.timelines = new Timeline[holderCount];
    uids = new Object[holderCount];
    childIndexByUid = new HashMap<>();
    int index = 0;
    for (TimelineHolder timelineHolder : timelines) {
      this.timelines[index] = timelineHolder.getTimeline();
      // Offsets are stored before this child's counts are added, so they are exclusive running
      // sums.
      firstPeriodInWindows[index] = periodCount;
      firstWindowInPeriods[index] = windowCount;
      windowCount += this.timelines[index].getWindowCount();
      periodCount += this.timelines[index].getPeriodCount();
      uids[index] = timelineHolder.getUid();
      childIndexByUid.put(uids[index], index);
      index++;
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  @Override
  public final int getWindowCount() {
    return windowCount;
  }

  @Override
  public final int getPeriodCount() {
    return periodCount;
  }

  @Override
  public final Timeline getTimelineByChildIndex(int childIndex) {
    return timelines[childIndex];
  }

  @Override
  public final int getFirstPeriodIndexByChildIndex(int childIndex) {
    return firstPeriodInWindows[childIndex];
  }

  @Override
  public final int getFirstWindowIndexByChildIndex(int childIndex) {
    return firstWindowInPeriods[childIndex];
  }

  @Override
  public final int getChildIndexByPeriodIndex(int periodIndex) {
    // Maps a global period index to its child by searching the ascending period start offsets with
    // periodIndex + 1.
    return ObjectsUtil.binarySearch(firstPeriodInWindows,
      periodIndex + 1, false, false);
  }

  @Override
  public final int getChildIndexByWindowIndex(int windowIndex) {
    return ObjectsUtil.binarySearch(firstWindowInPeriods,
      windowIndex + 1, false, false);
  }

  @Override
  public final int getChildIndexByUid(Object childUid) {
    Integer index = childIndexByUid.get(childUid);
    // An unknown uid gives -1 instead of throwing.
    return index == null ? -1 : index;
  }

  @Override
  public final Object getChildUidByChildIndex(int childIndex) {
    return uids[childIndex];
  }

  public final List<Timeline> getTimelineList() {
    return Arrays.asList(timelines);
  }
}
