package unnamed;

import android.os.Parcelable;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. */
public final class MetadataContainer {
    /** An entry of stream metadata, which may wrap a format of its own and its bytes. */
    public interface Entry extends Parcelable {
        StreamFormat getWrappedFormat();

        byte[] getWrappedBytes();
    }
}
