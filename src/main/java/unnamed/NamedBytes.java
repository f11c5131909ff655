/*
 * A Parcelable pair of a name and a byte array, with equality based on both the name and the array
 * contents. The parcel holds the name followed by the bytes, and the Parcel constructor reads them
 * in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class NamedBytes extends NamedPayload {
    public static final Parcelable.Creator<NamedBytes> CREATOR = new Parcelable.Creator<NamedBytes>() {
        @Override
        public NamedBytes createFromParcel(Parcel in) {
            return new NamedBytes(in);
        }

        @Override
        public NamedBytes[] newArray(int size) {
            return new NamedBytes[size];
        }
    };
    public final byte[] data;

    public NamedBytes(String name, byte[] delegate) {
        super(name);
        // The array is stored as passed, so later changes to it by the caller change equals and
        // hashCode.
        this.data = delegate;
    }

    public NamedBytes(@NonNull Parcel in) {
        super((String) Util.castNonNull(in.readString()));
        this.data = (byte[]) Util.castNonNull(in.createByteArray());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (o != null && NamedBytes.class == o.getClass()) {
            NamedBytes that = (NamedBytes) o;
            return this.name.equals(that.name) && Arrays.equals(this.data, that.data);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 scheme over the name and Arrays.hashCode, which keeps it consistent with
        // equals.
        int result = 17;
        result = 31 * result + this.name.hashCode();
        result = 31 * result + Arrays.hashCode(this.data);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByteArray(this.data);
    }
}
