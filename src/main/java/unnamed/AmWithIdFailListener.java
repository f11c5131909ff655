/*
 * AdMob failure listener whose owner is a FbWithIdListener: on a failed load it logs the error,
 * hides the AdMob native area and shows the default ad in the container held by that owner.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AmWithIdFailListener extends AdListener {
    public final FbWithIdListener owner;
    public final AmNativeBinding binding;

    public AmWithIdFailListener(FbWithIdListener owner, AmNativeBinding binding) {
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
