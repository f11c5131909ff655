package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sdk.ads.sdkmodels.NativeAd;
import com.sdk.ads.sdkmodels.NativeBannerAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;

/**
 * Factory class to handle creation of native ad view.
 */

public class NativeAdViewFactory {

    private void handleAdClick(final NativeAd nativeAd, final NativeAdBinding binding, final Context context, String redirectUrl, String adsType, View v) {
        handleOneVideoAd(nativeAd, binding, context);
        String afmid = nativeAd.getAFMID();
        String formName = nativeAd.getFormName();
        AdTracker.trackClick(afmid, new DeviceInfo(context).getDeviceId(), formName,redirectUrl,"Click", "0");
        if (adsType.equalsIgnoreCase("App")) {
            AdTracker.openAppStore(context, redirectUrl);
        } else {
            AdTracker.openBrowser(redirectUrl, nativeAd.getTitle(), context);
        }
    }

    public View createNativeAdView(Context context, NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdBinding mBinding = BindingInflater.inflate(inflater, AdsLayoutIds.sdk_native_ad_view, null, false);
        try {
            mBinding.ratingBar.setVisibility(View.VISIBLE);;
            if(nativeAd.getTitle().equalsIgnoreCase("")==false) {
                mBinding.titleView.setText(nativeAd.getTitle());
            }
            if(nativeAd.getShortDescription().equalsIgnoreCase("")==false) {
                mBinding.ratingBar.setVisibility(View.GONE);
                mBinding.ratingText.setText(nativeAd.getShortDescription());
            }
            else {
                Random random = new Random();
                float rand = ((float) random.nextInt(2)) + 4;
                mBinding.ratingBar.setRating(rand);
                mBinding.ratingText.setText("("+rand+")");
            }
            ImageLoader.instance().load(nativeAd.getIconLink()).into(mBinding.iconView);

            if (nativeAd.getAdContentType().equalsIgnoreCase("Video")){
                VideoProxy videoProxy = VideoProxyFactory.create(context);
                videoProxy.preload(new VideoCacheListener() {
                    @Override
                    public void onCached(File file, String url, int percent) {

                    }
                }, nativeAd.getVideoLink().replaceAll(" ","%20"));
                String url = videoProxy.getProxyUrl(nativeAd.getVideoLink().replaceAll(" ","%20"));
                mBinding.videoView.setVisibility(View.VISIBLE);
                mBinding.imageView.setVisibility(View.GONE);
                mBinding.videoView.setVideoPath(url);
                mBinding.videoView.start();
                if(!nativeAd.getImageLink().equals(""))
                    ImageLoader.instance().load(nativeAd.getImageLink()).into(mBinding.videoThumbnail);

                mBinding.videoView.setOnErrorListener(new VideoErrorListener(this, mBinding, context));

                mBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, mBinding, context));

            }else {
                Log.e("Image",nativeAd.getImageLink());
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.imageView.setVisibility(View.VISIBLE);
                ImageLoader.instance().load(nativeAd.getImageLink()).into(mBinding.imageView);
            }

            RedirectUrlDatum redirectModel = AdTracker.getRedirectDatum(context, nativeAd.getAdGId());
            String adsType = redirectModel.getAdsType();
            String redirectUrl = redirectModel.getRedirectUrl();
            mBinding.clickArea.setOnClickListener(view -> {
                handleAdClick(nativeAd, mBinding, context,redirectUrl,adsType,view);
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return mBinding.getRoot();
    }

    public View createNativeBannerAdView(Context context, NativeBannerAd nativeBannerAd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeBannerAdBinding mBinding = BindingInflater.inflate(inflater,
                AdsLayoutIds.sdk_native_banner_ad_view, null, false);
        try {
            ImageLoader.instance().load(nativeBannerAd.getImageBannerLink()).into(mBinding.iconView);
            RedirectUrlDatum redirectModel = AdTracker.getRedirectDatum(context, nativeBannerAd.getAdGId());
            String adsType = redirectModel.getAdsType();
            String redirectUrl = redirectModel.getRedirectUrl();
            mBinding.clickArea.setOnClickListener(view -> {
                String afmid = nativeBannerAd.getAFMID();
                String formName = nativeBannerAd.getFormName();
                AdTracker.trackClick(afmid, new DeviceInfo(context).getDeviceId(), formName,redirectUrl,"Click", "0");
                if (adsType.equalsIgnoreCase("App")) {
                    AdTracker.openAppStore(context, redirectUrl);
                } else {
                    AdTracker.openBrowser(redirectUrl, "", context);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return mBinding.getRoot();
    }

    private void handleOneVideoAd(final NativeAd nativeAd, final NativeAdBinding binding, final Context context) {
        if (nativeAd.getAdContentType().equalsIgnoreCase("Video")){
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(context, AnimationIds.fade_in);
            binding.videoThumbnail.startAnimation(fadeInAnimation);
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.videoView.setVisibility(View.GONE);
                    binding.videoThumbnail.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) { }
            });
        }
    }



}
