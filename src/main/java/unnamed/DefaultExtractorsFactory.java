/*
 * Supplies the extractors the player tries on a stream. Each call returns fresh ADTS, MP3 and TS
 * extractors with flags 0 and ignores the uri and response headers.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

/**
 * {@link ExtractorsFactory} that creates ADTS, MP3 and TS extractors.
 *
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final ExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public final Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // Reading the field initializes ExoPlayerHost.
    int playerFlags = ExoPlayerHost.flags;
    // New instances on every call, because extractors hold per-stream state. They are sniffed in
    // array order, ADTS first and TS last.
    return new Extractor[] {
      new AdtsExtractor(0),
      new Mp3Extractor(0),
      new TsExtractor(0, null),
    };
  }
}
