/*
 * Loads a Facebook native ad into the static dialogAd when setDialogListener is called, then
 * renders it as the dialog's content above a close button. The load has to succeed before the
 * dialog is shown, because onCreate renders dialogAd directly. Success sets
 * AdManager.nativeDialogMode to 1 before the listener is told. The close button only forwards to
 * the CloseListener and does not dismiss the dialog itself. setFullScreen has to be called before
 * the first show, because the window size is applied in onCreate.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * The "dialog ad": the Facebook native unit shown as a full-screen interstitial. Giving it a
 * DialogListener loads the ad; once one has loaded, AdManager.nativeDialogMode is 1 and showing the
 * dialog renders it with a close button.
 */
public class InterstitialDialog2 extends Dialog {
    /**
     * Static, so it is shared by all instances and outlives any one dialog. Each setDialogListener
     * call replaces it, and onCreate renders whichever ad was assigned last.
     */
    public static NativeAd dialogAd;

    public interface DialogListener {
        void onAdFailed();

        void onAdLoaded();
    }

    public interface CloseListener {
        void onClose();
    }

    /**
     * Read only in onCreate, which Dialog runs once when first shown; changing it after that has
     * no effect.
     */
    private boolean fullScreen;
    private CloseListener closeListener;

    public InterstitialDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setDialogListener(DialogListener listener) {
        // The unit id is read from the FB_NATIVE_BIG_HOME preference on each call. The new
        // NativeAd replaces the static reference before its load starts.
        dialogAd = new NativeAd(getContext(), new AppPrefrence(getContext()).getFB_NATIVE_BIG_HOME());
        dialogAd.loadAd(dialogAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The mode is set before the listener runs, so listener.onAdLoaded already sees 1.
                // On error the mode is left unchanged.
                AdManager.nativeDialogMode = 1;
                listener.onAdLoaded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onAdFailed();
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(NativeAdView.render(getContext(), dialogAd, NativeAdView.Type.HEIGHT_400));
        Button close = new Button(getContext());
        close.setText(R.string.close);
        // Without a CloseListener the button does nothing, not even dismiss.
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        content.addView(close);
        setContentView(content);
        // Otherwise the window keeps its default dialog size.
        if (fullScreen) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
