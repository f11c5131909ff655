/*
 * Rebuilds a CacheRequest from a parcel by reading tagged fields until the end position returned
 * for the object header, then checking the reader stopped there. Each field header carries an id
 * that selects which constructor argument it fills. Ids may come in any order, and an id with no
 * case, such as 1, is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        // Fields absent from the parcel keep these defaults: null for the strings and the bundle,
        // 0 for the numbers and false for the flag. For example, a parcel holding only fields 2
        // and 8 gives CacheRequest(s2, 0, null, null, null, null, f8, 0, null, 0).
        long long3 = 0;
        long long9 = 0;
        String string2 = null;
        String string4 = null;
        String string5 = null;
        String string6 = null;
        Bundle bundle7 = null;
        String string10 = null;
        boolean flag8 = false;
        int int11 = 0;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            int fieldId = ParcelReader.getFieldId(header);
            // A repeated id overwrites the earlier value, so the last occurrence wins.
            switch (fieldId) {
                case 2:
                    string2 = ParcelReader.createString(in, header);
                    break;
                case 3:
                    long3 = ParcelReader.readLong(in, header);
                    break;
                case 4:
                    string4 = ParcelReader.createString(in, header);
                    break;
                case 5:
                    string5 = ParcelReader.createString(in, header);
                    break;
                case 6:
                    string6 = ParcelReader.createString(in, header);
                    break;
                case 7:
                    bundle7 = ParcelReader.createBundle(in, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    long9 = ParcelReader.readLong(in, header);
                    break;
                case 10:
                    string10 = ParcelReader.createString(in, header);
                    break;
                case 11:
                    int11 = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new CacheRequest(
                string2, long3, string4, string5, string6, bundle7, flag8, long9, string10, int11);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheRequest[size];
    }
}
