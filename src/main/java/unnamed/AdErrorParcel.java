/*
 * Carries an ad error across a Binder boundary as a safe parcel and turns it back into the public
 * error types. Both converters copy code, message and domain and rebuild the cause as one nested
 * AdError. Only toLoadAdError also rebuilds response info, from the stored binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/** Parcelable ad error with an optional cause and response info binder. */
public final class AdErrorParcel extends AbstractSafeParcelable {
  /**
   * Rebuilds instances from a Parcel, so it has to read the same field ids that writeToParcel
   * writes.
   */
  public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorCreator();

  public final int errorCode;

  public final String errorMessage;

  public final String errorDomain;

  /**
   * May be null. Only its own code, message and domain are converted, so any cause of this cause
   * is lost in both toAdError and toLoadAdError.
   */
  public AdErrorParcel cause;

  public IBinder responseInfoBinder;

  public AdErrorParcel(
      int errorCode,
      String errorMessage,
      String errorDomain,
      AdErrorParcel cause,
      IBinder responseInfoBinder) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.errorDomain = errorDomain;
    this.cause = cause;
    this.responseInfoBinder = responseInfoBinder;
  }

  public final AdError toAdError() {
    AdError cause = null;
    AdErrorParcel causeErrorParcel = this.cause;
    if (causeErrorParcel != null) {
      cause =
          new AdError(causeErrorParcel.errorCode, causeErrorParcel.errorMessage, causeErrorParcel
              .errorDomain);
    }
    return new AdError(errorCode, errorMessage, errorDomain, cause);
  }

  public final LoadAdError toLoadAdError() {
    AdError cause = null;

    if (this.cause != null) {
      cause =
          new AdError(
              this.cause.errorCode,
              this.cause.errorMessage,
              this.cause.errorDomain);
    }

    int errorCode = this.errorCode;
    String errorMessage = this.errorMessage;
    String errorDomain = this.errorDomain;

    IResponseInfo responseInfoInterface = null;

    // A null binder leaves the interface null. If the binder lives in this process,
    // queryLocalInterface returns the real object and no proxy is needed; otherwise calls go
    // through ResponseInfoProxy over the binder.
    if (responseInfoBinder != null) {
      IInterface iInterface = responseInfoBinder.queryLocalInterface(
          "com.google.android.gms.ads.internal.client.IResponseInfo");
      if (iInterface instanceof IResponseInfo) {
        responseInfoInterface = (IResponseInfo) iInterface;
      } else {
        responseInfoInterface = new ResponseInfoProxy(responseInfoBinder);
      }
    }

    ResponseInfo responseInfo = ResponseInfo.zzb(responseInfoInterface);

    return new LoadAdError(errorCode, errorMessage, errorDomain, cause,
        responseInfo);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The offset returned here has to be passed to finishObjectHeader, which records the object's
    // total length. The ids 1 to 5 tag each field, so changing one changes the parcel layout.
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeInt(out, 1, this.errorCode);
    // With the false flag, a null value is left out of the parcel rather than written as an
    // explicit null.
    ParcelWriter.writeString(out, 2, this.errorMessage, false);
    ParcelWriter.writeString(out, 3, this.errorDomain, false);
    ParcelWriter.writeParcelable(out, 4, this.cause, flags, false);
    ParcelWriter.writeIBinder(out, 5, this.responseInfoBinder, false);
    ParcelWriter.finishObjectHeader(out, start);
  }
}
