package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It writes its fields under the ids that PairCreator reads. */
public final class CacheRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CacheRequest> CREATOR = new PairCreator();

    public final String string2;
    public final long long3;
    public final String string4;
    public final String string5;
    public final String string6;
    public final Bundle bundle7;
    public final boolean flag8;
    public final long long9;
    public final String string10;
    public final int int11;

    public CacheRequest(String string2, long long3, String string4, String string5, String string6, Bundle bundle7, boolean flag8, long long9, String string10, int int11) {
        this.string2 = string2;
        this.long3 = long3;
        this.string4 = string4;
        this.string5 = string5;
        this.string6 = string6;
        this.bundle7 = bundle7;
        this.flag8 = flag8;
        this.long9 = long9;
        this.string10 = string10;
        this.int11 = int11;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, string2, false);
        SafeParcelWriter.writeLong(out, 3, long3);
        SafeParcelWriter.writeString(out, 4, string4, false);
        SafeParcelWriter.writeString(out, 5, string5, false);
        SafeParcelWriter.writeString(out, 6, string6, false);
        SafeParcelWriter.writeBundle(out, 7, bundle7, false);
        SafeParcelWriter.writeBoolean(out, 8, flag8);
        SafeParcelWriter.writeLong(out, 9, long9);
        SafeParcelWriter.writeString(out, 10, string10, false);
        SafeParcelWriter.writeInt(out, 11, int11);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
