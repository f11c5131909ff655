/*
 * Handles a failed AdMob native load whose owner is a FbToAmListener: it logs the error, hides the
 * AdMob native area and puts the default ad into the owner's container.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AmFailListener extends AdListener {
    public final FbToAmListener owner;
    public final AmNativeBinding binding;

    public AmFailListener(FbToAmListener owner, AmNativeBinding binding) {
        this.owner=owner;
        this.binding=binding;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AMNative", "Error-" + loadAdError.getMessage());
        binding.nativeContainer.setVisibility(View.GONE);
        NativeAdHelper.showFallbackAd(owner.context, owner.container);
    }
}
