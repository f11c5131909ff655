/*
 * Contract for deriving a string key from an ExoPlayer Format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface FormatProvider {
    String formatKey(Format format);
}
