package com.sdk.ads;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaneria.videoplayer.R;

import unnamed.AmNativeBinding;
import unnamed.DefaultAdsContainerBinding;
import unnamed.DefaultBannerContainerBinding;
import unnamed.DialogBinding;
import unnamed.DigRdBinding;
import unnamed.FbContainerBinding;
import unnamed.InterstitialBinding;
import unnamed.NativeAdBinding;
import unnamed.NativeBannerAdBinding;

/**
 * Maps the layouts whose bindings the code uses to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dig_rd) {
            return new DigRdBinding(component, view);
        } else if (layoutId == R.layout.ads_am_activity_native_ads_temp) {
            return new AmNativeBinding(component, view);
        } else if (layoutId == R.layout.ads_fb_container) {
            return new FbContainerBinding(component, view);
        } else if (layoutId == R.layout.sdk_default_ads_container) {
            return new DefaultAdsContainerBinding(component, view);
        } else if (layoutId == R.layout.sdk_default_ads_container1) {
            return new DefaultBannerContainerBinding(component, view);
        } else if (layoutId == R.layout.sdk_native_ad_view) {
            return new NativeAdBinding(component, view);
        } else if (layoutId == R.layout.sdk_native_banner_ad_view) {
            return new NativeBannerAdBinding(component, view);
        } else if (layoutId == R.layout.sdk_back_interstitial) {
            return new DialogBinding(component, view);
        } else if (layoutId == R.layout.sdk_interstitial) {
            return new InterstitialBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
