package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzs;

/** TokenFetchRunnable passes a stored string to the callback, or an exception when it is empty. */
public final class TokenFetchRunnable implements Runnable {

  public final TokenCallback callback;

  /**
   * The loader argument is not stored.
   */
  public TokenFetchRunnable(Loader loader, TokenCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    String token = zzs.zzg().l().zzn().d();
    // A null token and an empty token both count as missing and produce a bare Exception.
    if (!TextUtils.isEmpty(token)) {
      callback.setResult(token);
      return;
    }
    callback.setException(new Exception());
  }
}
