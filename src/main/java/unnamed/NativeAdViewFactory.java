/*
 * Builds the views for two ad kinds from their models and wires their clicks. createNativeAdView
 * inflates the native layout and fills in title, description or rating, icon, and either a video
 * or an image; on video error or completion, listeners fade a thumbnail in over the video.
 * createNativeBannerAdView only loads a banner image. Both read the ad group's redirect record
 * when the view is built. A click sends a "Click" tracking event, then opens the app store or the
 * redirect URL, chosen by the record's ads type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkmodels.NativeAd;
import com.sdk.ads.sdkmodels.NativeBannerAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;

/**
 * Factory class to handle creation of native ad view.
 */

public class NativeAdViewFactory {

    /**
     * Runs the thumbnail fade first, which affects only video ads. It then tracks the click with
     * the ad's AFMID, the device's Android ID and the form name. If adsType equals "App", ignoring
     * case, it opens the app store; any other value opens the redirect with the ad title.
     */
    private void handleAdClick(final NativeAd nativeAd, final NativeAdBinding binding, final Context context, String redirectUrl, String adsType, View v) {
        handleOneVideoAd(nativeAd, binding, context);
        String afmid = nativeAd.getAFMID();
        String formName = nativeAd.getFormName();
        AdTracker.trackEvent(afmid, AppUtils.getAndroidId(context), formName,redirectUrl,"Click", "0");
        if (adsType.equalsIgnoreCase("App")) {
            AdTracker.openAppStore(context, redirectUrl);
        } else {
            AdTracker.openRedirect(redirectUrl, nativeAd.getTitle(), context);
        }
    }

    public View createNativeAdView(Context context, NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeAdBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.sdk_native_ad_view, null, false);
        // All filling happens inside this try. An exception at any step is printed, and the root
        // is still returned with whatever views were set so far, possibly without a click
        // listener.
        try {
            // The rating bar is visible by default and is hidden only when a short description is
            // shown in its place.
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
                // nextInt(2) yields 0 or 1, so the rating is 4.0 or 5.0 and the label reads
                // "(4.0)" or "(5.0)".
                float rand = ((float) random.nextInt(2)) + 4;
                mBinding.ratingBar.setRating(rand);
                mBinding.ratingText.setText("("+rand+")");
            }
            Glide.with(context).load(nativeAd.getIconLink()).into(mBinding.iconView);

            // Only a content type of "Video", ignoring case, takes the video branch; any other
            // type shows the image.
            if (nativeAd.getAdContentType().equalsIgnoreCase("Video")){
                // A new proxy server is created for each video view. Spaces in the link become %20
                // both here and in getProxyUrl, so the listener and the proxy use the same URL.
                HttpProxyCacheServer videoProxy = new HttpProxyCacheServer(context);
                videoProxy.registerCacheListener(new CacheListener() {
                    @Override
                    public void onCacheAvailable(File file, String url, int percent) {

                    }
                }, nativeAd.getVideoLink().replaceAll(" ","%20"));
                String url = videoProxy.getProxyUrl(nativeAd.getVideoLink().replaceAll(" ","%20"));
                mBinding.videoView.setVisibility(View.VISIBLE);
                mBinding.imageView.setVisibility(View.GONE);
                mBinding.videoView.setVideoPath(url);
                mBinding.videoView.start();
                // The thumbnail is loaded now but stays hidden until a click, error or completion
                // shows it; with an empty image link nothing is loaded into it.
                if(!nativeAd.getImageLink().equals(""))
                    Glide.with(context).load(nativeAd.getImageLink()).into(mBinding.videoThumbnail);

                mBinding.videoView.setOnErrorListener(new VideoErrorListener(this, mBinding, context));

                mBinding.videoView.setOnCompletionListener(new VideoCompletionListener(this, mBinding, context));

            }else {
                Log.e("Image",nativeAd.getImageLink());
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(nativeAd.getImageLink()).into(mBinding.imageView);
            }

            // The redirect record is read once, at build time. The click listener captures its
            // type and URL, so later changes to the record do not reach an existing view.
            RedirectUrlDatum redirectModel = AdTracker.getRedirectUrlDatum(context, nativeAd.getAdGId());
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

    /**
     * Same click flow as the native view, but with no video, title or rating. The banner image
     * goes into the icon view, and the redirect opens with an empty title.
     */
    public View createNativeBannerAdView(Context context, NativeBannerAd nativeBannerAd) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NativeBannerAdBinding mBinding = DataBindingUtil.inflate(inflater,
                R.layout.sdk_native_banner_ad_view, null, false);
        try {
            Glide.with(context).load(nativeBannerAd.getImageBannerLink()).into(mBinding.iconView);
            RedirectUrlDatum redirectModel = AdTracker.getRedirectUrlDatum(context, nativeBannerAd.getAdGId());
            String adsType = redirectModel.getAdsType();
            String redirectUrl = redirectModel.getRedirectUrl();
            mBinding.clickArea.setOnClickListener(view -> {
                String afmid = nativeBannerAd.getAFMID();
                String formName = nativeBannerAd.getFormName();
                AdTracker.trackEvent(afmid, AppUtils.getAndroidId(context), formName,redirectUrl,"Click", "0");
                if (adsType.equalsIgnoreCase("App")) {
                    AdTracker.openAppStore(context, redirectUrl);
                } else {
                    AdTracker.openRedirect(redirectUrl, "", context);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return mBinding.getRoot();
    }

    /**
     * Does nothing for non-video ads. For video ads it shows the thumbnail, fades it in, and hides
     * the video view when the fade ends, so the thumbnail covers it.
     */
    private void handleOneVideoAd(final NativeAd nativeAd, final NativeAdBinding binding, final Context context) {
        if (nativeAd.getAdContentType().equalsIgnoreCase("Video")){
            binding.videoThumbnail.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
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
