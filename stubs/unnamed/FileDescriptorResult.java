package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in for a class of Google Mobile Ads copied into unnamed (no registry serves it): only what the copied files use. It writes its fields under the ids that ParcelFileDescriptorCreator reads. */
public final class FileDescriptorResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FileDescriptorResult> CREATOR = new ParcelFileDescriptorCreator();

    public final ParcelFileDescriptor descriptor;
    public final boolean complete;
    public final boolean resource;
    public final long consumed;
    public final boolean starting;

    public FileDescriptorResult(ParcelFileDescriptor descriptor, boolean complete, boolean resource, long consumed, boolean starting) {
        this.descriptor = descriptor;
        this.complete = complete;
        this.resource = resource;
        this.consumed = consumed;
        this.starting = starting;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, descriptor, flags, false);
        SafeParcelWriter.writeBoolean(out, 3, complete);
        SafeParcelWriter.writeBoolean(out, 4, resource);
        SafeParcelWriter.writeLong(out, 5, consumed);
        SafeParcelWriter.writeBoolean(out, 6, starting);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
