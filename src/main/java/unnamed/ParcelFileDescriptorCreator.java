/*
 * Rebuilds a FileDescriptorResult from a safe-parcel encoded Parcel. The object header gives the
 * end position, and field headers are read until it is reached, dispatching on field id. Id 2 is a
 * ParcelFileDescriptor, ids 3, 4 and 6 are booleans, and id 5 is a long. Unknown ids are skipped,
 * so other fields do not stop parsing. Fields that never appear keep their defaults of null, false
 * or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Implementation of the Parcelable Creator.
 */
public final class ParcelFileDescriptorCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int size = SafeParcelReader.validateObjectHeader(parcel);
    boolean complete = false;
    boolean resource = false;
    boolean starting = false;
    long consumed = 0L;
    ParcelFileDescriptor parseError = null;
    while (parcel.dataPosition() < size) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          parseError = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
          break;
        case 3:
          complete = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          resource = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          consumed = SafeParcelReader.readLong(parcel, header);
          break;
        case 6:
          starting = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, size);
    // Field 6 is read into starting but passed last, after the long from field 5; constructor
    // order, not field id, decides its position.
    return new FileDescriptorResult(parseError, complete, resource, consumed, starting);
  }

  @Override
  public final Object[] newArray(int i) {
    return new FileDescriptorResult[i];
  }
}
