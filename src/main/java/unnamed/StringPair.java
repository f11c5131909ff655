/*
 * An immutable key and value entry that is parcelled as two strings and compares, hashes and
 * prints by both of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.util.Util;

public final class StringPair implements MetadataContainer.Entry {

    public final String key;

    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads in the order writeToParcel writes, key then value; changing one order without the
     * other swaps the fields.
     */
    public StringPair(Parcel in) {
        key = Util.castNonNull(in.readString());
        value = Util.castNonNull(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<StringPair> CREATOR =
            new Parcelable.Creator<StringPair>() {
                @Override
                public StringPair createFromParcel(Parcel in) {
                    return new StringPair(in);
                }

                @Override
                public StringPair[] newArray(int size) {
                    return new StringPair[size];
                }
            };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StringPair that = (StringPair) o;
        return key.equals(that.key) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * (31 * 17 + key) + value, consistent with equals; for
        // example key "a" (97) and value "b" (98) give 31 * (527 + 97) + 98 = 19442.
        int result = 17;
        result = 31 * result + key.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints key=value, for example title=Song.
        return "" + key + "=" + value;
    }

    @Override
    public StreamFormat getWrappedFormat() {
        // Both wrapped-data methods pass this entry to FormatHelper.
        return FormatHelper.getWrappedFormat(this);
    }

    @Override
    public byte[] getWrappedBytes() {
        return FormatHelper.getWrappedBytes(this);
    }
}
