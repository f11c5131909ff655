package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.io.IOException;

/**
 * A period of media whose tracks can be selected, buffered and sought.
 */
public interface TrackPeriod extends SequenceableLoader {

  /**
   * A callback to be notified of {@link TrackPeriod} events.
   */
  interface PeriodCallback extends SequenceableLoader.Callback<TrackPeriod> {

    /**
     * Invoked when the period has been prepared.
     *
     * @param source The period reporting its readiness.
     */
    void onPrepared(TrackPeriod source);
  }

  /**
   * Prepares the period.
   *
   * @param callback A callback to receive updates from the period.
   * @param positionUs The position from which to start loading media.
   */
  void prepare(PeriodCallback callback, long positionUs);

  /**
   * Throws an error that's preventing the period from becoming prepared.
   */
  void maybeThrowPrepareError() throws IOException;

  /**
   * Returns the {@link TrackGroupArray} describing the available tracks.
   */
  TrackGroupArray getTrackGroups();

  /**
   * Returns the adjusted seek position in microseconds.
   *
   * @param positionUs The seek position in microseconds.
   * @param seekParameters Parameters that control how the seek is performed.
   * @return The adjusted seek position, in microseconds.
   */
  long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);


  /**
   * The four arrays and positionUs are taken together; the returned value is a position in
   * microseconds.
   */
  long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
      boolean[] streamResetFlags, long positionUs);


  /**
   * positionUs is in microseconds; toKeyframe is passed through to the implementation.
   */
  void discardBuffer(long positionUs, boolean toKeyframe);


  @Override
  void reevaluateBuffer(long positionUs);


  @Override
  long getBufferedPositionUs();


  /**
   * Takes and returns positions in microseconds.
   */
  long seekToUs(long positionUs);


  @Override
  long getNextLoadPositionUs();



  /**
   * Returns a long; implementations define its meaning.
   */
  long readDiscontinuity();



  @Override
  boolean continueLoading(long positionUs);



  @Override
  boolean isLoading();
}
