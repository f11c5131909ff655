package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * {@link Subtitle} that is initialized with a fixed list of {@link Cue}s and the same event time
 * for each cue.
 *
 */
public final class StaticSubtitle implements Subtitle {

  /**
   * All cues share a single event at time 0.
   */
  public final List<Cue> cues;

  public StaticSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // The only event is at 0, so negative times return index 0 and any later time returns -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    // Index 0 is the only valid index.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Before time 0 there are no cues. From 0 on, the full list is returned.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }
}
