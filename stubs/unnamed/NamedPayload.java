package unnamed;

import android.os.Parcelable;

/** Stand-in for a class of ExoPlayer copied into unnamed in a shape that the served ExoPlayer 2.14.2 lacks: only what the copied files use. A named entry of stream metadata. */
public abstract class NamedPayload implements Parcelable {
    public final String name;

    public NamedPayload(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
