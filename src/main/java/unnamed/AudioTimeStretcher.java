/*
 * Changes the speed and pitch of interleaved 16-bit PCM audio as a stream. Callers push samples
 * with putInput, which appends them to inputBuffer and runs processFrames, and pull results with
 * getOutput. flush pads the tail with silence and trims the result to the expected length.
 * processFrames first stretches time with a pitch-period overlap-add driven by tempo/pitch,
 * estimating each period with findBestPeriod on decimated samples. It then resamples only the
 * newly produced output by pitchScale*pitch through pitchBuffer, using linear interpolation. The
 * phase, index, skip and period fields carry state between calls so chunk boundaries do not
 * restart the algorithm, and clear resets them.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.nio.ShortBuffer;
import java.util.Arrays;

public final class AudioTimeStretcher {

    public final int sampleRate;
    public final int channels;
    public final float tempo;
    public final float pitch;
    public final float pitchScale;
    /**
     * Pitch periods are searched between sampleRate/400 and sampleRate/65 frames. At 44100 Hz that
     * is 110 to 678 frames, so windowSize is 1356, enough to compare two of the longest periods.
     */
    public final int minPeriod;
    public final int maxPeriod;
    public final int windowSize;
    /**
     * Scratch array of windowSize values that decimate fills and findBestPeriod reads when the
     * input is stereo or decimated; it is never resized.
     */
    public final short[] decimated;
    /**
     * inputBuffer, outputBuffer and pitchBuffer hold interleaved samples, channels per frame,
     * while the counts inputFrames, outputFrames and carryOver are in frames. ensureCapacity
     * reallocates the arrays, so their length can exceed the counts.
     */
    public short[] inputBuffer;
    public int inputFrames;
    public short[] outputBuffer;
    public int outputFrames;
    public short[] pitchBuffer;
    public int carryOver;
    /**
     * resamplePhase counts input frames and resampleIndex counts output frames within one cycle of
     * oldSampleRate input frames; both wrap to zero together in processFrames.
     */
    public int resamplePhase;
    public int resampleIndex;
    /**
     * Input frames still to be copied unchanged to the output before the next period search; the
     * overlap-add branches set it so the average rate matches tempo/pitch.
     */
    public int skipFrames;
    public int lastPeriod;
    /**
     * prevPeriod holds the averageCorrelation of the previous search, and lastPeriod holds the
     * previous search's bestPeriod; both feed the reliability test in processFrames.
     */
    public int prevPeriod;
    /**
     * averageCorrelation and peakCorrelation are the per-frame mean differences at the best and
     * worst lag from the latest findBestPeriod call.
     */
    public int averageCorrelation;
    public int peakCorrelation;

    public AudioTimeStretcher(int sampleRate, int channels, float tempo, float pitch, int sampleRateHint) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.tempo = tempo;
        this.pitch = pitch;
        // Float division; pitchScale multiplies pitch to give the resampling rate, so a hint equal
        // to sampleRate adds no extra rate change.
        pitchScale = (float) sampleRate / sampleRateHint;
        minPeriod = sampleRate / 400;
        maxPeriod = sampleRate / 65;
        windowSize = maxPeriod + maxPeriod;
        decimated = new short[windowSize];
        int n = windowSize * channels;
        inputBuffer = new short[n];
        outputBuffer = new short[n];
        pitchBuffer = new short[n];
    }

    /**
     * Linearly blends frames frames from src1 into src2 per channel: output i weights src1 by
     * (frames-i)/frames and src2 by i/frames, so with frames 4 the src1 weights are 4/4, 3/4, 2/4
     * and 1/4. With frames 0 the inner loop never runs, so there is no division by zero.
     */
    public static void crossFade(
            int frames,
            int channels,
            short[] dst,
            int dstIdx,
            short[] src1,
            int idx1,
            short[] src2,
            int idx2) {
        for (int ch = 0; ch < channels; ch++) {
            int d = dstIdx * channels + ch;
            int i2 = idx2 * channels + ch;
            int i1 = idx1 * channels + ch;
            for (int i = 0; i < frames; i++) {
                dst[d] = (short) ((src1[i1] * (frames - i) + src2[i2] * i) / frames);
                d += channels;
                i1 += channels;
                i2 += channels;
            }
        }
    }

    public int getInputBytes() {
        // Two bytes per 16-bit sample, times channels per frame.
        return 2 * (inputFrames * channels);
    }

    public void putInput(ShortBuffer buffer) {
        int remaining = buffer.remaining();
        // Only whole frames are taken; the samples of a trailing partial frame stay unread in the
        // caller's buffer.
        int total = remaining / channels; // total frames
        int splice = total * channels; // total samples
        // ensureCapacity may return a new array, so the field must be reassigned before copying
        // into it.
        inputBuffer =
                ensureCapacity(inputBuffer, inputFrames, total);
        // (splice + splice) / 2 equals splice, the sample count of the whole frames.
        int samples = (splice + splice) / 2;

        // Copy data from the input buffer to the input array
        buffer.get(inputBuffer, inputFrames * channels, samples);

        inputFrames += total;
        processFrames();
    }

    public void getOutput(ShortBuffer shortBuffer) {
        int remaining = shortBuffer.remaining();
        int out = remaining / channels;
        // Copies at most the frames that fit in the caller's buffer and shifts the rest to the
        // front, so pending output always starts at index 0.
        int min = Math.min(out, outputFrames);
        int span = channels * min;

        // Copy data from the output array to the output buffer
        shortBuffer.put(outputBuffer, 0, span);

        outputFrames -= min;
        System.arraycopy(outputBuffer, span, outputBuffer, 0, channels * outputFrames);
    }

    public void flush() {
        // Expected length is the pending output plus the input scaled by tempo/pitch plus
        // carryOver, divided by the resampling rate and rounded. Example: 1000 input frames, tempo
        // 2, pitch 1, pitchScale 1 and nothing pending gives 1000/2 + 0.5, so 500.
        int expectedOutputFrames = outputFrames + (int) ((inputFrames / (tempo / pitch) + carryOver) / (pitchScale * pitch) + 0.5f);

        // Add enough zeros to the input to produce the desired out length.
        inputBuffer = ensureCapacity(inputBuffer, inputFrames, windowSize + windowSize + inputFrames);
        // Two windows of silence let processFrames consume every real frame, because it stops once
        // fewer than windowSize frames remain.
        for (int offset = 0; offset < channels * (windowSize + windowSize); offset++) {
            inputBuffer[channels * inputFrames + offset] = 0;
        }
        inputFrames += (windowSize + windowSize);
        processFrames();

        // The zero padding can produce extra frames, which are cut so the total matches the
        // expected length.
        if (outputFrames > expectedOutputFrames) {
            // If the output is somehow longer, truncate it.
            outputFrames = expectedOutputFrames;
        }
        // Leftover padding in inputBuffer and any unresampled carry are discarded; the resample
        // phase and period history are kept.
        inputFrames = 0;
        skipFrames = 0;
        carryOver = 0;
    }

    /**
     * Drops all queued input and output and resets the streaming state; the buffers keep their
     * capacity.
     */
    public void clear() {
        inputFrames = 0;
        outputFrames = 0;
        carryOver = 0;
        resamplePhase = 0;
        resampleIndex = 0;
        skipFrames = 0;
        lastPeriod = 0;
        prevPeriod = 0;
        averageCorrelation = 0;
        peakCorrelation = 0;
    }

    public int getOutputBytes() {
        return 2 * (outputFrames * channels);
    }

    /**
     * Grows only when frames + newFrames exceeds the current frame capacity, to 1.5 times the old
     * capacity plus newFrames. For example, 1356 frames with 1000 used and 500 needed becomes 2034
     * + 500 = 2534 frames. Returns the same array when no growth is needed, so callers must store
     * the result.
     */
    public short[] ensureCapacity(short[] items, int frames, int newFrames) {
        int frameCount = items.length / channels;
        if (frames + newFrames > frameCount) {
            int newCapacity = frameCount * 3 / 2 + newFrames;
            items = Arrays.copyOf(items, newCapacity * channels);
        }
        return items;
    }

    /**
     * Copies frameCount frames, starting at frame 'frames' of out, onto the end of outputBuffer.
     */
    public void appendOutput(short[] out, int frames, int frameCount) {
        outputBuffer = ensureCapacity(outputBuffer, outputFrames, frameCount);
        System.arraycopy(out, frames * channels, outputBuffer, this.outputFrames * channels, channels * frameCount);
        outputFrames += frameCount;
    }

    /**
     * Each decimated value is the integer mean of k consecutive frames over all channels. So
     * stereo with k 1 mixes left and right into one value, and mono at 44100 Hz with k 11 averages
     * 11 samples. It writes windowSize/k values, reading from frame onward.
     */
    public void decimate(short[] in, int frame, int k) {
        int samplesPerValue = channels * k;
        int totalSamples = windowSize / k;
        int thisFrame = frame * channels;

        for (int totalFrames = 0; totalFrames < totalSamples; totalFrames++) {
            int value = 0;

            for (int frames = 0; frames < samplesPerValue; frames++) {
                value += in[totalFrames * samplesPerValue + thisFrame + frames];
            }

            // Decimate the values using a low-pass filter
            value /= samplesPerValue;
            decimated[totalFrames] = (short) value;
        }
    }

    // Return the lag with the smallest average difference between the window and the lagged window
    public int findBestPeriod(short[] in, int idx, int min, int max) {
        // Starting bestPeriod at 0 makes the first lag always win (corr*0 < 1*min), and worstCorr
        // 0 lets any nonzero difference win the worst test. Both tests compare corr/offset ratios
        // by cross-multiplying instead of dividing.
        int bestCorr = 1;
        int bestPeriod = 0;
        int worstCorr = 0;
        int worstPeriod = 255;
        int thisIdx = idx * channels;

        for (int offset = min; offset <= max; offset++) {
            int corr = 0;

            // Sums absolute differences between offset samples at idx and the samples one lag
            // later, so longer lags sum more terms; the ratio tests below normalise that.
            for (int frames = 0; frames < offset; frames++) {
                corr += Math.abs(
                        in[thisIdx + frames]
                                - in[thisIdx + offset + frames]);
            }

            // Normalize for the number of frames used and the scale
            if (corr * bestPeriod < bestCorr * offset) {
                bestCorr = corr;
                bestPeriod = offset;
            }

            if (corr * worstPeriod > worstCorr * offset) {
                worstCorr = corr;
                worstPeriod = offset;
            }
        }
        // Mean difference per frame at the best and worst lags; processFrames reads these to judge
        // whether bestPeriod can be trusted.
        averageCorrelation = bestCorr / bestPeriod;
        peakCorrelation = worstCorr / worstPeriod;
        return bestPeriod;
    }

    public void processFrames() {
        int originalOutputFrames = outputFrames;

        // Speed change applied by overlap-add, rate change applied by resampling
        float oldRate = tempo / pitch;
        float newRate = pitchScale * pitch;

        // Rates within 0.00001 of 1 skip the overlap-add and pass all input straight to the
        // output.
        if (oldRate > 1.00001 || oldRate < 0.99999) {
            int availableFrames = inputFrames;
            // With fewer than windowSize frames, the input stays queued until a later putInput or
            // flush call.
            if (availableFrames >= windowSize) {
                int position = 0;

                // Loop over all the frames handled by this
                do {
                    // Frames owed from the previous period are copied through, at most one window
                    // per pass.
                    if (skipFrames > 0) {
                        int n = Math.min(windowSize, skipFrames);
                        appendOutput(inputBuffer, position, n);
                        skipFrames -= n;
                        position += n;
                    } else {
                        short[] in = inputBuffer;
                        int dec;

                        // dec brings the search to about 4000 Hz. At 44100 Hz dec is 11, and the
                        // coarse lag range becomes 110/11 = 10 to 678/11 = 61.
                        if (sampleRate > 4000) {
                            dec = sampleRate / 4000;
                        } else {
                            dec = 1;
                        }

                        int bestPeriod;
                        // Mono input at 4000 Hz or below is searched raw; otherwise a decimated
                        // mono copy is searched.
                        if (channels == 1 && dec == 1) {
                            bestPeriod = findBestPeriod(in, position, minPeriod, maxPeriod);
                        } else {
                            decimate(in, position, dec);
                            bestPeriod = findBestPeriod(decimated, 0, minPeriod / dec, maxPeriod / dec);
                            if (dec != 1) {
                                // Refine the coarse period at full resolution around the found value.
                                int min = bestPeriod * dec - dec * 4;
                                int max = bestPeriod * dec + dec * 4;
                                // The fine window is bestPeriod*dec ± 4*dec, clamped to the period
                                // limits; for example, coarse 20 with dec 11 gives 176 to 264.
                                if (min < minPeriod) {
                                    min = minPeriod;
                                }
                                if (max > maxPeriod) {
                                    max = maxPeriod;
                                }
                                if (channels == 1) {
                                    bestPeriod = findBestPeriod(in, position, min, max);
                                } else {
                                    // For the fine search, decimate with k 1 only mixes the
                                    // channels to mono, at full resolution.
                                    decimate(in, position, 1);
                                    bestPeriod = findBestPeriod(decimated, 0, min, max);
                                }
                            }
                        }

                        int alpha;
                        // The new period is used unless a previous estimate exists and this one
                        // looks weak. It is kept when there was no prior search, when the worst
                        // lag differs over 3 times more than the best, or when this average
                        // difference is at most 1.5 times the previous one held in prevPeriod.
                        if (averageCorrelation == 0
                                || lastPeriod == 0
                                || peakCorrelation > averageCorrelation * 3
                                || averageCorrelation + averageCorrelation <= prevPeriod * 3) {
                            // This period is reliable, so use it.
                            alpha = bestPeriod;
                        } else {
                            // This period is suspect. Reuse the previous one.
                            alpha = lastPeriod;
                        }
                        // History takes the raw search result even when alpha reused the old
                        // period.
                        prevPeriod = averageCorrelation;
                        lastPeriod = bestPeriod;

                        if (oldRate > 1.0) {
                            // Speed up: blend two periods into one and drop the rest.
                            int newFrames;
                            // At rate 2 or more nothing is skipped: alpha/(rate-1) blended frames
                            // replace alpha plus that many input frames, so rate 3 with alpha 200
                            // gives 100 out for 300 in. Below 2, alpha frames are blended and
                            // skipFrames copied later, so rate 1.5 gives 200 blended plus 200
                            // copied for 600 in.
                            if (oldRate >= 2.0f) {
                                newFrames = (int) (alpha / (-1.0f + oldRate));
                            } else {
                                skipFrames = (int) (alpha * (2.0f - oldRate) / (-1.0f + oldRate));
                                newFrames = alpha;
                            }
                            outputBuffer = ensureCapacity(outputBuffer, outputFrames, newFrames);
                            // Fades from the period at position into the next period at position +
                            // alpha.
                            crossFade(newFrames, channels, outputBuffer, outputFrames, in, position, in, position + alpha);
                            outputFrames += newFrames;
                            position += alpha + newFrames;
                        } else {
                            // Slow down: copy one period, then add a blended repeat of it.
                            int newFrames;
                            // Below 0.5, alpha frames are copied and a faded repeat of
                            // alpha*rate/(1-rate) frames is added, while only that many input
                            // frames advance. From 0.5 up the repeat is alpha long and skipFrames
                            // copies more later; rate 0.75 with alpha 200 gives 400 out, then 400
                            // copied, so 800 out for 600 in.
                            if (oldRate < 0.5f) {
                                newFrames = (int) (alpha * oldRate / (1.0f - oldRate));
                            } else {
                                skipFrames = (int) (alpha * (oldRate + oldRate + -1.0f) / (1.0f - oldRate));
                                newFrames = alpha;
                            }
                            int totalFrames = alpha + newFrames;
                            outputBuffer = ensureCapacity(outputBuffer, outputFrames, totalFrames);
                            System.arraycopy(in, position * channels, outputBuffer, outputFrames * channels, channels * alpha);
                            // The repeat starts on the samples that followed the copied period, so
                            // the join is continuous, and it ends near the new position.
                            crossFade(newFrames, channels, outputBuffer, outputFrames + alpha, in, position + alpha, in, position);
                            outputFrames += totalFrames;
                            position += newFrames;
                        }
                    }
                } while (position + windowSize <= availableFrames);

                // Shift the unprocessed input to the start of the buffer.
                int remaining = inputFrames - position;
                // Unconsumed frames move to the front so the next call sees them at position 0.
                System.arraycopy(inputBuffer, position * channels, inputBuffer, 0, channels * remaining);
                inputFrames = remaining;
            }
        } else {
            appendOutput(inputBuffer, 0, inputFrames);
            this.inputFrames = 0;
        }
        // Only output made in this call is resampled; newRate is compared exactly with 1.
        if (newRate == 1.0f || outputFrames == originalOutputFrames) {
            // Alternatively, we are either not changing the rate, or done.
            return;
        }

        // Scale both rates down so that their products stay within an int.
        int oldSampleRate = sampleRate;
        int newSampleRate = (int) (oldSampleRate / newRate);
        // Halving keeps both rates at 16384 or below, so products such as
        // resamplePhase*newSampleRate stay under 2^28. At 44100 Hz with newRate 2 the pair goes
        // 44100/22050, then 22050/11025, then 11025/5512.
        while (newSampleRate > 16384 || oldSampleRate > 16384) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }

        // Move the new output into the pitch buffer and resample it back into the output.
        int frames = outputFrames - originalOutputFrames;
        pitchBuffer = ensureCapacity(pitchBuffer, carryOver, frames);
        System.arraycopy(outputBuffer, originalOutputFrames * channels, pitchBuffer, carryOver * channels, channels * frames);
        outputFrames = originalOutputFrames;
        carryOver += frames;
        // The last frame is held back because interpolation needs the frame after each position.
        int consumed = carryOver - 1;
        for (int position = 0; position < consumed; position++) {
            // Emits output frames while the next output time, scaled by newSampleRate, is still
            // ahead of the current input step, so each input frame yields about
            // newSampleRate/oldSampleRate outputs.
            while ((resamplePhase + 1) * newSampleRate
                    > resampleIndex * oldSampleRate) {
                outputBuffer = ensureCapacity(outputBuffer, outputFrames, 1);
                for (int ch = 0; ch < channels; ch++) {
                    int i = position * channels + ch;
                    int low = pitchBuffer[i];
                    int high = pitchBuffer[i + channels];
                    int nextScaled = (resamplePhase + 1) * newSampleRate;
                    int scaledFrac = nextScaled - resampleIndex * oldSampleRate;
                    // intResolution works out to newSampleRate, so the sample is (low*frac +
                    // high*(new-frac))/new.
                    int intResolution = nextScaled - resamplePhase * newSampleRate;
                    outputBuffer[outputFrames * channels + ch] =
                            (short) ((low * scaledFrac + (intResolution - scaledFrac) * high) / intResolution);
                }
                resampleIndex++;
                outputFrames++;
            }
            resamplePhase++;
            // After oldSampleRate input frames, exactly newSampleRate outputs must have been made;
            // both counters restart to keep the products small.
            if (resamplePhase == oldSampleRate) {
                resamplePhase = 0;
                Preconditions.checkState(resampleIndex == newSampleRate);
                resampleIndex = 0;
            }
        }
        if (consumed != 0) {
            // The held-back frame moves to the front of pitchBuffer for the next call.
            System.arraycopy(pitchBuffer, consumed * channels, pitchBuffer, 0, (carryOver - consumed) * channels);
            carryOver -= consumed;
        }
    }
}
