/*
 * Picks one track from a group by bitrate and, when several adaptive groups play together, shares
 * the estimated bandwidth among them through spline tables. The factory first creates fixed
 * selections for single-track definitions and sums their bitrates. It then creates adaptive
 * selections whose bandwidth provider subtracts that sum from the scaled meter estimate. With two
 * or more adaptive selections, it builds per-selection tables that map total bandwidth to each
 * selection's share and installs them in the providers. On each update, selectIdealIndex asks the
 * provider for bandwidth and picks the first usable track that fits, and buffer checks may then
 * keep the previous track.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveTrackSelection extends BaseTrackSelection
{
    /**
     * Supplies the bandwidth used by selectIdealIndex; setSplines requires it to be a
     * PlaybackBandwidthProvider.
     */
    public final BandwidthProvider bandwidthProvider;
    public final Clock clock;
    /**
     * Buffered duration at or above this value blocks a switch to a lower bitrate.
     */
    public final long maxDurationUs;
    /**
     * Upper bound, in microseconds, for the buffer needed before switching to a higher bitrate;
     * see adjustedDurationUs.
     */
    public final long minDurationUs;
    /**
     * Scales track bitrates in isBitrateSufficient; it starts at 1.0 and changes through
     * onPlaybackSpeed.
     */
    public float playbackSpeed;
    public int selectedIndex;
    /**
     * Stays SELECTION_REASON_UNKNOWN until the first updateSelection, which uses it to detect that
     * first call.
     */
    public int selectionReason;
    /**
     * Multiplies a short known available duration in adjustedDurationUs.
     */
    public final float speedFactor;
    
    public AdaptiveTrackSelection(final TrackGroup group, final int[] tracks, final BandwidthProvider bandwidthProvider, final long minBufferMs, final long maxBufferMs, final long bufferForPlaybackMs, final float speedFactor, final long extraDurationUs, final Clock clock) {
        super(group, tracks);
        this.bandwidthProvider = bandwidthProvider;
        // Millisecond arguments become microseconds, e.g. 10000 ms gives 10,000,000 us.
        this.minDurationUs = minBufferMs * 1000L;
        this.maxDurationUs = maxBufferMs * 1000L;
        this.speedFactor = speedFactor;
        this.clock = clock;
        this.playbackSpeed = 1.0f;
        this.selectionReason = C.SELECTION_REASON_UNKNOWN;
    }
    
    // Writes each selection's bitrate at the given column and the sum of all of them.
    public static void fillEntry(final long[][][] table, final int column, final long[][] bitrates, final int[] positions) {
        // Each entry holds [0] = combined bitrate of all selections and [1] = this row's own
        // bitrate; e.g. positions {0,0} over {{100,200},{50,80}} writes 100 and 50, each paired
        // with the sum 150.
        long sum = 0L;
        for (int i = 0; i < table.length; ++i) {
            final long value = table[i][column][1] = bitrates[i][positions[i]];
            sum += value;
        }
        // The sum is complete only after the first loop, so a second pass writes it into every
        // row.
        for (int length = table.length, j = 0; j < length; ++j) {
            table[j][column][0] = sum;
        }
    }
    
    /**
     * Delegates to computeSplineTable; the result has one row per input selection, in input order.
     */
    public static long[][][] buildSplines(final long[][] bitrates) {
        return computeSplineTable(bitrates);
    }
    
    /**
     * Sums the lengths of all rows, e.g. lengths 1, 2 and 0 give 3; an empty outer array gives 0.
     */
    public static int countEntries(final double[][] values) {
        final int length = values.length;
        int count = 0;
        int next;
        for (int i = 0; i < length; ++i, count = next) {
            next = count + values[i].length;
        }
        return count;
    }
    
    // Steps through the tracks of all selections, always advancing the one with the smallest normalized spacing.
    public static long[][][] computeSplineTable(final long[][] bitrates) {
        // Works on logarithms, so spacing compares ratios between bitrates rather than absolute
        // gaps.
        final double[][] logBitrates = logValues(bitrates);
        final double[][] spacing = normalizeSpacing(logBitrates);
        // There is one column per advance step (each row contributes its length minus one), plus
        // column 0, the starting column 1 and the extrapolated last column; e.g. two rows of two
        // bitrates give 1 + 1 + 3 = 5 columns.
        final int columns = countEntries(spacing) + 3;
        // Column 0 is never written, so it stays (0, 0) and anchors interpolation at zero
        // bandwidth.
        final long[][][] table = new long[logBitrates.length][columns][2];
        final int[] positions = new int[logBitrates.length];
        fillEntry(table, 1, bitrates, positions);
        // The loop runs exactly as many times as there are advances, so every row ends at its last
        // bitrate; ties go to the lower row index because the comparison is strict.
        for (int i = 2; i < columns - 1; ++i) {
            int nextIndex = 0;
            double minSpacing = Double.MAX_VALUE;
            for (int j = 0; j < logBitrates.length; ++j) {
                // A row already at its last entry cannot advance and is skipped.
                if (positions[j] + 1 != logBitrates[j].length) {
                    final double candidate = spacing[j][positions[j]];
                    if (candidate < minSpacing) {
                        nextIndex = j;
                        minSpacing = candidate;
                    }
                }
            }
            // Trace with rows {100,200} and {50,80}: both spacings are 0.5, so row 0 advances
            // first (sum 250), then row 1 (sum 280).
            ++positions[nextIndex];
            fillEntry(table, i, bitrates, positions);
        }
        // The final column doubles both the sum and the row's bitrate, giving getBandwidth a
        // segment to extrapolate past the highest total; in the trace above it becomes (560, 400)
        // for row 0.
        for (final long[][] entry : table) {
            entry[columns - 1][0] = entry[columns - 2][0] * 2L;
            entry[columns - 1][1] = entry[columns - 2][1] * 2L;
        }
        return table;
    }
    
    public static double[][] logValues(final long[][] bitrates) {
        final double[][] result = new double[bitrates.length][];
        for (int i = 0; i < bitrates.length; ++i) {
            result[i] = new double[bitrates[i].length];
            for (int j = 0; j < bitrates[i].length; ++j) {
                double log;
                // A bitrate of -1 maps to 0.0 instead of being passed to Math.log.
                if (bitrates[i][j] == -1L) {
                    log = 0.0;
                }
                else {
                    log = Math.log(bitrates[i][j]);
                }
                result[i][j] = log;
            }
        }
        return result;
    }
    
    public static double[][] normalizeSpacing(final double[][] values) {
        final double[][] result = new double[values.length][];
        for (int i = 0; i < values.length; ++i) {
            // Each row yields one value per adjacent pair, so a single-value row gives an empty
            // array; every row needs at least one value for this size to be valid.
            result[i] = new double[values[i].length - 1];
            if (result[i].length != 0) {
                final double last = values[i][values[i].length - 1];
                final double first = values[i][0];
                final double range = last - first;
                for (int j = 0; j < values[i].length - 1; ++j) {
                    // Places the midpoint of each adjacent pair on the row's first-to-last range,
                    // e.g. logs {0, 2, 4} give midpoints 1 and 3, which become 0.25 and 0.75.
                    final double midpoint = (values[i][j] + values[i][j + 1]) * 0.5;
                    double position;
                    // When the first and last values match there is no range, so every pair gets
                    // 1.0 instead of dividing by zero.
                    if (range == 0.0) {
                        position = 1.0;
                    }
                    else {
                        position = (midpoint - values[i][0]) / range;
                    }
                    result[i][j] = position;
                }
            }
        }
        return result;
    }
    
    /**
     * The bitrate is scaled by playback speed and rounded, e.g. 1000 at speed 1.5 needs an
     * effective bitrate of at least 1500.
     */
    public boolean isBitrateSufficient(final Format format, final int bitrate, final float playbackSpeed, final long effectiveBitrate) {
        return Math.round(bitrate * playbackSpeed) <= effectiveBitrate;
    }
    
    @Override
    public void a() {
    }
    
    @Override
    public int getSelectionReason() {
        return this.selectionReason;
    }
    
    @Override
    public Object getSelectionData() {
        return null;
    }
    
    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }
    
    @Override
    public void onPlaybackSpeed(final float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }
    
    @Override
    public void updateSelection(final long playbackPositionUs, final long bufferedDurationUs, final long availableDurationUs, final List<? extends MediaChunk> queue, final MediaChunkIterator[] iterators) {
        // A single clock reading serves both the ideal-index search and the blacklist check below.
        final long now = this.clock.elapsedRealtime();
        // The first update takes the ideal track directly, with the initial reason and none of the
        // buffer checks below.
        if (this.selectionReason == C.SELECTION_REASON_UNKNOWN) {
            this.selectionReason = C.SELECTION_REASON_INITIAL;
            this.selectedIndex = this.selectIdealIndex(now);
            return;
        }
        // Kept so the buffer checks can undo a switch.
        final int previousIndex = this.selectedIndex;
        this.selectedIndex = this.selectIdealIndex(now);
        if (this.selectedIndex == previousIndex) {
            return;
        }
        // The buffer checks below run only when the previous index is not blacklisted.
        if (!this.isBlacklisted(previousIndex, now)) {
            final Format previousFormat = this.getFormat(previousIndex);
            final Format selectedFormat = this.getFormat(this.selectedIndex);
            // Undoes an upgrade while the buffer is shorter than adjustedDurationUs, e.g. 5 s
            // buffered against a 10 s minimum keeps the lower track.
            if (selectedFormat.bitrate > previousFormat.bitrate && bufferedDurationUs < this.adjustedDurationUs(availableDurationUs)) {
                this.selectedIndex = previousIndex;
            }
            else if (selectedFormat.bitrate < previousFormat.bitrate && bufferedDurationUs >= this.maxDurationUs) {
                // Undoes a downgrade while at least maxDurationUs is buffered, which is 25 s with
                // the factory defaults.
                this.selectedIndex = previousIndex;
            }
        }
        // The adaptive reason is set only when the track actually changed after the checks above.
        if (this.selectedIndex != previousIndex) {
            this.selectionReason = C.SELECTION_REASON_ADAPTIVE;
        }
    }
    
    // Returns the first usable track whose bitrate fits the available bandwidth, else the last usable one.
    public final int selectIdealIndex(final long nowMs) {
        // Read once per call, so every track is judged against the same value.
        final long effectiveBitrate = this.bandwidthProvider.getBandwidth();
        int lowestIndex = 0;
        for (int i = 0; i < this.length; ++i) {
            // Passing Long.MIN_VALUE as the time skips the blacklist check and treats every track
            // as usable.
            if (nowMs == Long.MIN_VALUE || !this.isBlacklisted(i, nowMs)) {
                final Format format = this.getFormat(i);
                if (this.isBitrateSufficient(format, format.bitrate, this.playbackSpeed, effectiveBitrate)) {
                    return i;
                }
                // Remembers the last usable track that did not fit; it stays 0 if no track is
                // usable.
                lowestIndex = i;
            }
        }
        return lowestIndex;
    }
    
    /**
     * Casts the provider, so this works only for selections built with a
     * PlaybackBandwidthProvider, as the factory builds them.
     */
    public void setSplines(final long[][] splineTable) {
        ((PlaybackBandwidthProvider)this.bandwidthProvider).setSplineTable(splineTable);
    }
    
    // Scales a known available duration up to the minimum by the speed factor, otherwise uses the minimum.
    public final long adjustedDurationUs(final long availableDurationUs) {
        // E.g. a minimum of 10,000,000 us, 8,000,000 us available and speedFactor 0.75 give
        // 6,000,000 us; TIME_UNSET or a longer available duration gives the minimum.
        return (availableDurationUs != C.TIME_UNSET && availableDurationUs <= this.minDurationUs) ? (long)(availableDurationUs * this.speedFactor) : this.minDurationUs;
    }
    
    /**
     * Builds fixed and adaptive selections from definitions and links the adaptive ones through
     * per-selection spline tables.
     */
    public static class AdaptiveTrackSelectionFactory implements TrackSelection.Factory
    {
        /**
         * When non-null, overrides the meter passed to createTrackSelections.
         */
        public final BandwidthMeter bandwidthMeter;
        /**
         * Share of the meter's estimate handed to each adaptive selection's provider.
         */
        public final float bandwidthFraction;
        public final int bufferForPlaybackMs;
        public final Clock clock;
        public final int maxBufferMs;
        public final int minBufferMs;
        /**
         * Passed to each selection as its extraDurationUs argument.
         */
        public final long minDurationUs;
        public final float playbackSpeedFraction;
        
        public AdaptiveTrackSelectionFactory() {
            // Defaults are 10000/25000/25000 ms buffers, a 0.7 bandwidth share, a 0.75 speed
            // factor, 2000 for minDurationUs and the default clock.
            this(10000, 25000, 25000, 0.7f, 0.75f, 2000L, Clock.DEFAULT);
        }
        
        public AdaptiveTrackSelectionFactory(final int minBufferMs, final int maxBufferMs, final int bufferForPlaybackMs, final float bandwidthFraction, final float playbackSpeedFraction, final long minDurationUs, final Clock clock) {
            this(null, minBufferMs, maxBufferMs, bufferForPlaybackMs, bandwidthFraction, playbackSpeedFraction, minDurationUs, clock);
        }
        
        @Deprecated
        public AdaptiveTrackSelectionFactory(final BandwidthMeter bandwidthMeter) {
            this(bandwidthMeter, 10000, 25000, 25000, 0.7f, 0.75f, 2000L, Clock.DEFAULT);
        }
        
        @Deprecated
        public AdaptiveTrackSelectionFactory(final BandwidthMeter bandwidthMeter, final int minBufferMs, final int maxBufferMs, final int bufferForPlaybackMs, final float bandwidthFraction, final float playbackSpeedFraction, final long minDurationUs, final Clock clock) {
            this.bandwidthMeter = bandwidthMeter;
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bandwidthFraction = bandwidthFraction;
            this.playbackSpeedFraction = playbackSpeedFraction;
            this.minDurationUs = minDurationUs;
            this.clock = clock;
        }
        
        @Override
        public final TrackSelection[] createTrackSelections(final TrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter) {
            // Step 1: determine bandwidth meter (use override if set)
            final BandwidthMeter meter = this.bandwidthMeter != null ? this.bandwidthMeter : bandwidthMeter;

            // Step 2: create the result array
            final TrackSelection[] result = new TrackSelection[definitions.length];

            // Step 3: for each definition with exactly 1 track, create a FixedTrackSelection
            int fixedBitrate = 0;
            // All fixed selections are created before any adaptive one, so every adaptive provider
            // receives the full bitrate sum of all fixed tracks, whatever the definition order.
            for (int i = 0; i < definitions.length; i++) {
                final TrackSelection.Definition definition = definitions[i];
                // A null definition, or one with no tracks, leaves a null slot in the result.
                if (definition != null) {
                    final int[] tracks = definition.tracks;
                    if (tracks.length == 1) {
                        // Create fixed selection for single-track group
                        result[i] = new FixedTrackSelection(
                                definition.group,     // track group
                                tracks[0],            // track index
                                definition.reason,    // reason
                                definition.data       // data
                        );
                        // Accumulate bitrate for fixed tracks
                        final int bitrate = definition.group.getFormat(definition.tracks[0]).bitrate;
                        // A bitrate of -1 is left out of the sum.
                        if (bitrate != -1) {
                            fixedBitrate += bitrate;
                        }
                    }
                }
            }

            // Step 4: for each definition with >1 track, create an AdaptiveTrackSelection
            final List<AdaptiveTrackSelection> adaptiveSelections = new ArrayList<>();
            for (int i = 0; i < definitions.length; i++) {
                final TrackSelection.Definition definition = definitions[i];
                if (definition != null) {
                    final int[] tracks = definition.tracks;
                    if (tracks.length > 1) {
                        // Create adaptive selection
                        final AdaptiveTrackSelection selection = this.createAdaptiveSelection(
                                definition.group,   // track group
                                meter,              // bandwidth meter
                                tracks,             // track indices
                                fixedBitrate        // accumulated fixed bitrate
                        );
                        adaptiveSelections.add(selection);
                        result[i] = selection;
                    }
                }
            }

            // Step 5: if multiple adaptive selections exist, build and apply spline table
            if (adaptiveSelections.size() > 1) {
                // Reached only with two or more adaptive selections; a single one keeps no table,
                // so its provider returns the scaled estimate minus the fixed sum directly.
                final long[][] bitrates = new long[adaptiveSelections.size()][];
                for (int i = 0; i < adaptiveSelections.size(); i++) {
                    final BaseTrackSelection selection = adaptiveSelections.get(i);
                    bitrates[i] = new long[selection.length()];
                    for (int j = 0; j < selection.length(); j++) {
                        // Reverse track order
                        bitrates[i][j] = selection.getFormat(selection.length() - j - 1).bitrate;
                    }
                }
                final long[][][] splines = AdaptiveTrackSelection.buildSplines(bitrates);
                for (int i = 0; i < adaptiveSelections.size(); i++) {
                    // Row i of the table belongs to adaptive selection i, since both follow the
                    // list order.
                    adaptiveSelections.get(i).setSplines(splines[i]);
                }
            }
            return result;
        }

        /**
         * The fixed-track sum goes into the provider as the amount subtracted from the estimate,
         * and playbackSpeedFraction becomes the selection's speedFactor.
         */
        public AdaptiveTrackSelection createAdaptiveSelection(final TrackGroup group, final BandwidthMeter bandwidthMeter, final int[] tracks, final int reservedBitrate) {
            return new AdaptiveTrackSelection(group, tracks, new PlaybackBandwidthProvider(bandwidthMeter, this.bandwidthFraction, reservedBitrate), this.minBufferMs, this.maxBufferMs, this.bufferForPlaybackMs, this.playbackSpeedFraction, this.minDurationUs, this.clock);
        }
    }
    
    public interface BandwidthProvider
    {
        long getBandwidth();
    }
    
    public static final class PlaybackBandwidthProvider implements BandwidthProvider
    {
        public final BandwidthMeter bandwidthMeter;
        /**
         * Holds the amount subtracted from the scaled estimate; the factory passes the summed
         * fixed-track bitrate here.
         */
        public final long minDurationUs;
        /**
         * Multiplies the meter's estimate; the factory passes its bandwidthFraction here.
         */
        public final float playbackSpeed;
        /**
         * Null until setSplineTable is called; each row is (total bandwidth, this selection's
         * share).
         */
        public long[][] splineTable;

        public PlaybackBandwidthProvider(final BandwidthMeter bandwidthMeter, final float playbackSpeed, final long minDurationUs) {
            this.bandwidthMeter = bandwidthMeter;
            this.playbackSpeed = playbackSpeed;
            this.minDurationUs = minDurationUs;
        }

        // Interpolates the allocated bandwidth from the spline table when one is set.
        @Override
        public long getBandwidth() {
            // Negative results clamp to 0; e.g. an estimate of 1000 with a share of 0.7 and 500
            // reserved gives 200.
            final long max = Math.max(0L, (long)(this.bandwidthMeter.getBitrateEstimate() * this.playbackSpeed) - this.minDurationUs);
            if (this.splineTable == null) {
                return max;
            }
            int i;
            // Finds the first row from index 1 whose total is not below the allocation, capped at
            // the last row so that larger values extrapolate along the final segment.
            for (i = 1; i < this.splineTable.length - 1 && this.splineTable[i][0] < max; ++i) {}
            final long[] lower = this.splineTable[i - 1];
            final long[] upper = this.splineTable[i];
            // Linear interpolation: with rows (150, 100) and (250, 200), an allocation of 200
            // gives 100 + 0.5 * 100 = 150.
            return lower[1] + (long)(((float)(max - lower[0]) / (upper[0] - lower[0])) * (upper[1] - lower[1]));
        }

        public void setSplineTable(final long[][] splineTable) {
            // At least two rows are needed because the search reads rows i - 1 and i, with i
            // starting at 1.
            Assertions.checkArgument(splineTable.length >= 2);
            this.splineTable = splineTable;
        }
    }
}
