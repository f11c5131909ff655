package unnamed;

import com.quaneria.videoplayer.R;

/**
 * The layouts of the in-house ads.
 */
public class AdsLayoutIds {
    public static final int sdk_default_ads_container = R.layout.sdk_default_ads_container;
    public static final int sdk_default_ads_container1 = R.layout.sdk_default_ads_container1;
    public static final int sdk_native_ad_view = R.layout.sdk_native_ad_view;
    public static final int sdk_native_banner_ad_view = R.layout.sdk_native_banner_ad_view;
    public static final int sdk_back_interstitial = R.layout.sdk_back_interstitial;
}
