/*
 * Rebuilds a StringPairParcelable from a parcel written as a length-bounded object whose fields 1
 * and 2 are strings. Other field ids are skipped, and a field that is absent stays null. newArray
 * gives a typed array for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    String str1 = null;
    String str2 = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          str1 = ParcelReader.createString(parcel, header);
          break;
        case 2:
          str2 = ParcelReader.createString(parcel, header);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new StringPairParcelable(str1, str2);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringPairParcelable[size];
  }
}
