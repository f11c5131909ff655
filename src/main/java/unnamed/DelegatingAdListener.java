package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * An AdListener that forwards its callbacks to a replaceable delegate.
 */
public class DelegatingAdListener extends AdListener {
    public final Object lock = new Object();
    public AdListener delegate;

    public final void setDelegate(AdListener adListener) {
        synchronized (this.lock) {
            this.delegate = adListener;
        }
    }

    /**
     * Forwards the ad-closed callback to the delegate, if any.
     */
    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdListener adListener = this.delegate;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }

    /**
     * Forwards the load failure to the delegate, if any.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        synchronized (this.lock) {
            AdListener adListener = this.delegate;
            if (adListener != null) {
                adListener.onAdFailedToLoad(adError);
            }
        }
    }

    /**
     * Forwards the impression callback to the delegate, if any.
     */
    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            AdListener adListener = this.delegate;
            if (adListener != null) {
                adListener.onAdImpression();
            }
        }
    }


    /**
     * Forwards the ad-loaded callback to the delegate, if any.
     */
    @Override
    public void onAdLoaded() {
        synchronized (this.lock) {
            AdListener adListener = this.delegate;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    /**
     * Forwards the ad-opened callback to the delegate, if any.
     */
    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdListener adListener = this.delegate;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }
}
