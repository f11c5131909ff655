/*
 * Rebuilds a ConfigParcel from a parcel written as a sequence of numbered fields, and creates
 * typed arrays for Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelableCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, and the loop reads field
        // headers until it reaches that position.
        int t = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        boolean z2 = false;
        // Field 2 is a string, 3 and 4 are ints, 5 and 6 are booleans. Absent fields keep null, 0
        // or false, and unknown ids are skipped instead of failing.
        while (parcel.dataPosition() < t) {
            int n = ParcelReader.readHeader(parcel);
            int k = ParcelReader.getFieldId(n);
            if (k == 2) {
                str = ParcelReader.createString(parcel, n);
            } else if (k == 3) {
                i = ParcelReader.readInt(parcel, n);
            } else if (k == 4) {
                i2 = ParcelReader.readInt(parcel, n);
            } else if (k == 5) {
                z = ParcelReader.readBoolean(parcel, n);
            } else if (k != 6) {
                ParcelReader.skipUnknownField(parcel, n);
            } else {
                z2 = ParcelReader.readBoolean(parcel, n);
            }
        }
        // Checks that reading stopped exactly at the end position before the object is built.
        ParcelReader.ensureAtEnd(parcel, t);
        return new ConfigParcel(str, i, i2, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
