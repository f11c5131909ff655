/*
 * Client side of the ad cache binder interface. Each call writes the CacheRequest into a parcel
 * from createRequest and transacts with its own code: 1 for getAd, 2 for peekAd, 3 for
 * getCacheSize. It then reads the reply and recycles it. getAd and peekAd differ only in that
 * code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class CacheServiceProxy extends BaseProxy implements IInterface {
  public CacheServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.cache.ICacheService");
  }

  public final CacheResponse getAd(CacheRequest cacheRequest) {
    Parcel data = createRequest();
    ParcelUtils.writeParcelable(data, cacheRequest);
    Parcel reply = transactAndGetReply(1, data);
    CacheResponse response = ParcelUtils.createParcelable(reply, CacheResponse.CREATOR);
    reply.recycle();
    return response;
  }

  public final CacheResponse peekAd(CacheRequest cacheRequest) {
    Parcel data = createRequest();
    ParcelUtils.writeParcelable(data, cacheRequest);
    Parcel reply = transactAndGetReply(2, data);
    CacheResponse response = ParcelUtils.createParcelable(reply, CacheResponse.CREATOR);
    reply.recycle();
    return response;
  }

  public final long getCacheSize(CacheRequest cacheRequest) {
    Parcel data = createRequest();
    ParcelUtils.writeParcelable(data, cacheRequest);
    Parcel reply = transactAndGetReply(3, data);
    // The reply holds a single long, read before the parcel is recycled.
    long readLong = reply.readLong();
    reply.recycle();
    return readLong;
  }
}
