/*
 * Shows a full-window ad dialog for one InterstitialAd. The constructor looks up the ad's redirect
 * data and routes its video link through HttpProxyCacheServer. onCreate inflates the layout, fills
 * it through populate, sizes the window and hooks up the hide animation; onStart then plays the
 * show animation when dismissOnClose is set. populate starts a skip timer that sets
 * AdTracker.tracking and reveals the close button when it finishes. Close, back and the click
 * handlers each report at most once per dialog through clickReported; clicks on the media also
 * open the redirect URL.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.quaneria.videoplayer.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class InterstitialDialog extends Dialog implements CacheListener {

    /**
     * Built once in the constructor and reused; onStart plays it on the content view when
     * dismissOnClose is true.
     */
    public final AnimationSet showAnimation;
    /**
     * Its end listener, attached in setupHideAnimation, posts dismissNow, so the dialog closes
     * only after the animation ends.
     */
    public final AnimationSet hideAnimation;
    /**
     * Controls both the show animation in onStart and the animated path in dismiss; false skips
     * both.
     */
    public boolean dismissOnClose;

    /**
     * May be null; each callback that uses it checks for that first.
     */
    public InterstitialListener listener;
    /**
     * Proxy URL built by loadVideo in the constructor; both video views play from it.
     */
    public String videoPath;
    public int themeResId = 0;
    public InterstitialAd ad;
    /**
     * Set by the first reported close, back or click, so each dialog sends only one tracking
     * event.
     */
    public boolean clickReported = false;
    /**
     * Used for Glide loads, the Android ID, color lookup and starting the redirect activity.
     */
    public Context context;
    /**
     * The window's content view, found at the end of onCreate; the show and hide animations run on
     * it.
     */
    public View contentView;
    /**
     * From the RedirectUrlDatum fetched in the constructor; an adsType of App opens this URL with
     * ACTION_VIEW, and any other type goes through AdTracker.openRedirect.
     */
    public String redirectUrl;
    public String adsType;

    public InterstitialDialog(Context context, int themeResId, InterstitialAd ad) {
        super(context, themeResId);

        this.context = context;
        this.ad = ad;
        // Redirect data is keyed by the ad's group id and read only once, here.
        RedirectUrlDatum datum = AdTracker.getRedirectUrlDatum(context, ad.getAdGId());
        this.adsType = datum.getAdsType();
        this.redirectUrl = datum.getRedirectUrl();

        // Each dialog keeps its own videoPath, so populate plays this dialog's ad.
        loadVideo(this.context, this.themeResId);
        // Both animation sets exist before onCreate, so setupHideAnimation can attach its listener
        // there.
        showAnimation = createShowAnimation(getContext());
        hideAnimation = createHideAnimation(getContext());
    }

    /**
     * Null until onCreate inflates the layout; populate and the timer callbacks rely on it being
     * set.
     */
    public InterstitialBinding binding;

    /**
     * Called from onCreate after setContentView. It picks the semi-screen or full video layout
     * from the ad size, then video or image content from the content type. It then applies the
     * gradient, button tint, text and rating, and wires the close, back and click handlers.
     * animationContext is used to load the fade-in for the end image.
     */
    public void populate(Context animationContext, int themeResId) {

        // The timer starts first; each tick sets tracking to false and the finish sets it to true,
        // so close and back are ignored while it runs.
        startSkipTimer();
        // Sizes are matched ignoring case; any value other than semi screen shows the full video
        // layout.
        if (ad.getAdSize().equalsIgnoreCase("semi screen")) {
            binding.semiScreenLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        }
        else {
            binding.semiScreenLayout.setVisibility(View.GONE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            // The full layout plays the same proxied video in fullVideoView.
            binding.fullVideoView.setVideoPath(videoPath);
            binding.fullVideoView.start();
            binding.fullVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Returning false makes MediaPlayer go on to call the completion listener
                    // after this logs.
                    Log.e("Color","Error -> ");
                    return false;
                }
            });
        }

        Glide.with(context).load(ad.getIconLink()).into(binding.iconImage);

        // A content type of video, in any case, shows the video container; any other value shows
        // the static image.
        if (ad.getAdContentType().equalsIgnoreCase("video")) {
            binding.videoContainer.setVisibility(View.VISIBLE);
            binding.imageContainer.setVisibility(View.GONE);
            binding.videoView.setVideoPath(videoPath);
            binding.videoView.start();
            binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.e("Color","Error -> ");
                    return false;
                }
            });
            // The end image is loaded only when a link is given, so it is ready when playback
            // stops.
            if (!ad.getImageLink().equals("")) Glide.with(context).load(ad.getImageLink()).into(binding.endImage);

            // When playback ends, the end image is shown and faded in over the finished video.
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {

                    binding.endImage.setVisibility(View.VISIBLE);
                    // fade_in is loaded from animationContext, the context passed to populate.
                    Animation animation = AnimationUtils.loadAnimation(animationContext, R.anim.fade_in);
                    binding.endImage.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.endImage.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
            // Replaces the logging listener set above; on error the end image fades in, and the
            // video view is hidden once the fade ends.
            binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {

                    binding.endImage.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(animationContext, R.anim.fade_in);
                    binding.endImage.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            binding.videoView.setVisibility(View.GONE);
                            binding.endImage.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // Returning false means MediaPlayer also calls the completion listener, which
                    // starts the same fade.
                    return false;
                }
            });

        } else {

            binding.videoContainer.setVisibility(View.GONE);
            binding.imageContainer.setVisibility(View.VISIBLE);
            Log.e("Image",ad.getImageLink());
            Glide.with(context).load(ad.getImageLink()).into(binding.imageView);
        }

        GradientDrawable gradient = new GradientDrawable();
        // The color code must hold at least two comma-separated values that Color.parseColor
        // accepts; for example "#FF0000,#0000FF" runs from red at top left to blue at bottom
        // right, and any third value is ignored.
        String[] colors = (ad.getGradientColorCode()).split(",");
        gradient.setColors(new int[]{
                Color.parseColor(colors[0]),
                Color.parseColor(colors[1])
        });
        gradient.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setShape(GradientDrawable.RECTANGLE);
        binding.gradientBackground.setImageDrawable(gradient);

        binding.actionIcon.setColorFilter(Color.parseColor(ad.getButtonColorCode()));
        binding.titleView.setText(ad.getTitle());
        binding.descriptionView.setText(ad.getShortDesc());
        // Selecting the title is what lets a TextView set to marquee scroll its text.
        binding.titleView.setSelected(true);
        // nextInt(2) gives 0 or 1, so the rating is 4.0 or 5.0 and the label reads (4.0) or (5.0).
        float rating = new Random().nextInt(2) + 4;
        binding.ratingBar.setRating(rating);
        binding.ratingText.setText("(" + rating + ")");

        binding.closeButton.setOnClickListener(view -> onCloseClick(view));

        // The back key is handled on key up and only once tracking is true; returning false leaves
        // the dialog's own back handling in place.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    if (AdTracker.tracking) {
                        String afmid = ad.getAFMID();
                        String formname = ad.getFormName();
                        // Percentage of the video watched as an integer, for example 3000 ms of
                        // 12000 ms gives 25; non-video ads report 0.
                        String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                                                String reporter = AppUtils.getAndroidId(context);
                        if (!clickReported) {
                            clickReported = true;
                            AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Close", videotime);
                        }

                        if (listener != null) {
                            listener.onDismissed();
                        }
                    }
                }
                return false;
            }
        });

        // Clicks on the image, video, video layout and end image each report a Click at most once
        // and open the redirect; only the video click also swaps the video for the end image.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    String afmid = ad.getAFMID();
                    String formname = ad.getFormName();
                    String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                                        String reporter = AppUtils.getAndroidId(context);
                    if (!clickReported) {
                        clickReported = true;
                        AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Click", videotime);
                    }

                    // An App ad opens redirectUrl with ACTION_VIEW from the stored context; other
                    // types are handed to AdTracker.openRedirect.
                    if (adsType.equalsIgnoreCase("App")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(redirectUrl));
                        context.startActivity(intent);
                    } else AdTracker.openRedirect(redirectUrl, ad.getTitle(), context);
            }
        });
        binding.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    String afmid = ad.getAFMID();
                    String formname = ad.getFormName();
                    String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                                        String reporter = AppUtils.getAndroidId(context);
                    if (!clickReported) {
                        clickReported = true;
                        AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Click", videotime);
                    }
                    // The video is hidden and the end image shown before the redirect opens.
                    binding.videoView.setVisibility(View.GONE);
                    binding.endImage.setVisibility(View.VISIBLE);

                    if (adsType.equalsIgnoreCase("App")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(redirectUrl));
                        context.startActivity(intent);
                    } else AdTracker.openRedirect(redirectUrl, ad.getTitle(), context);
                }
        });

        binding.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    String afmid = ad.getAFMID();
                    String formname = ad.getFormName();
                    String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                                        String reporter = AppUtils.getAndroidId(context);
                    if (!clickReported) {
                        clickReported = true;
                        AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Click", videotime);
                    }

                    if (adsType.equalsIgnoreCase("App")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(redirectUrl));
                        context.startActivity(intent);
                    } else AdTracker.openRedirect(redirectUrl, ad.getTitle(), context);
                }
        });

        binding.endImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    String afmid = ad.getAFMID();
                    String formname = ad.getFormName();
                    String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                                        String reporter = AppUtils.getAndroidId(context);
                    if (!clickReported) {
                        clickReported = true;
                        AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Click", videotime);
                    }

                    if (adsType.equalsIgnoreCase("App")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(redirectUrl));
                        context.startActivity(intent);
                    } else AdTracker.openRedirect(redirectUrl, ad.getTitle(), context);
                }
        });
    }

    /**
     * Dialog cancel also ends up here, so it animates too when dismissOnClose is set.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(dismissOnClose);
    }

    @Override
    public void onCacheAvailable(File file, String url, int position) {

    }

    /**
     * The four children share the set's clock. The fade runs from 0 to 90 ms, scaleUp from 0 to
     * 135 ms, scaleDown from 135 to 240 ms and scaleFinish from 240 to 300 ms. Each one scales
     * about the view's centre.
     */
    public AnimationSet createShowAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(90);

        ScaleAnimation scaleUp = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(135);

        ScaleAnimation scaleDown = new ScaleAnimation(1.05f, .95f, 1.05f, .95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(105);
        scaleDown.setStartOffset(135);

        ScaleAnimation scaleFinish = new ScaleAnimation(.95f, 1f, .95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleFinish.setDuration(60);
        scaleFinish.setStartOffset(240);

        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleUp);
        set.addAnimation(scaleDown);
        set.addAnimation(scaleFinish);

        return set;
    }

    /**
     * Fades to transparent and shrinks to 60% about the centre, both over 150 ms; its end listener
     * closes the dialog.
     */
    public AnimationSet createHideAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);

        AlphaAnimation fadeAlpha = new AlphaAnimation(1f, 0f);
        fadeAlpha.setDuration(150);

        ScaleAnimation scaleDown = new ScaleAnimation(1f, .6f, 1f, .6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(150);

        set.addAnimation(fadeAlpha);
        set.addAnimation(scaleDown);

        return set;
    }

    /**
     * Closes at once through Dialog.dismiss, skipping the overridden dismiss and its animation.
     */
    public final void dismissNow() {
        super.dismiss();
    }

    /**
     * If the animation cannot start, for example while contentView is still null, the exception is
     * dropped and the dialog closes at once; a started animation leaves closing to its end
     * listener.
     */
    public final void dismissWithAnimation(boolean animate) {
        if (animate) {
            try {
                contentView.startAnimation(hideAnimation);
                return;
            } catch (Exception ignored) {
            }
        }
        super.dismiss();
    }

    public final void startSkipTimer() {
        // An empty or blank skip value shows the close button at once; otherwise the value, as
        // given, must parse as an integer.
        if (!ad.getSkipAfter().trim().equalsIgnoreCase("")) {
            // One second is added, so a skip value of 5 counts down from 6000 ms.
            int skipTime = (Integer.parseInt(ad.getSkipAfter()) + 1) * 1000;
            // Ticks every 100 ms.
            new CountDownTimer(skipTime, 100) {

                public void onFinish() {
                    AdTracker.tracking = true;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.timerText.setVisibility(View.GONE);
                    binding.backgroundView.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
                    binding.closeButton.setVisibility(View.VISIBLE);
                }

                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished;
                    // Shows the whole seconds left within the minute, for example 4300 ms left
                    // shows 04.
                    binding.timerText.setText(formatSeconds(millisUntilFinished));
                    // Progress is the time left in tenths of a second, for example 4300 ms gives
                    // 43.
                    binding.progressBar.setProgress((int) (second / 100));
                    // Held false on every tick, so close and back stay inert until onFinish sets
                    // it true.
                    AdTracker.tracking = false;
                }
            }.start().start();
        } else {
            AdTracker.tracking = true;
            binding.progressBar.setVisibility(View.GONE);
            binding.timerText.setVisibility(View.GONE);
            binding.backgroundView.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
            binding.closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seconds part of the duration after whole minutes, as two digits: 65000 ms gives 65 - 60 = 5,
     * shown as 05.
     */
    public final String formatSeconds(long ms) {
        String x = String.format("%02d", (TimeUnit.MILLISECONDS.toSeconds(ms) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))));
        return x;
    }

    /**
     * Ignored until tracking is true; after that it reports Close at most once and calls onClose,
     * leaving dismissal to the listener.
     */
    private void onCloseClick(View v) {
        if (AdTracker.tracking) {

            String afmid = ad.getAFMID();
            String formname = ad.getFormName();
            String videotime = ad.getAdContentType().equalsIgnoreCase("Video") ? "" + (binding.videoView.getCurrentPosition() * 100) / binding.videoView.getDuration() : "0";
                        String reporter = AppUtils.getAndroidId(context);
            if (!clickReported) {
                clickReported = true;
                AdTracker.trackEvent(afmid, reporter, formname, redirectUrl, "Close", videotime);
            }

            InterstitialListener listener = this.listener;
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("attach", "yes");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and set as the whole content view, so binding is ready before
        // populate runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sdk_interstitial,
                null, false);
        setContentView(binding.getRoot());
        populate(context, themeResId);
        // The window is sized to the full display after the content is set.
        applyFullScreenSize();
        setupHideAnimation();
        // Looked up after setContentView; onStart, which follows onCreate, animates it.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    public void onStart() {
        super.onStart();
        playShowAnimation(dismissOnClose);
    }

    /**
     * Width and height come from the default display's size, which is queried separately for each.
     */
    public final void applyFullScreenSize() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = this.getScreenSize(this.getContext()).x;
        params.height = this.getScreenSize(this.getContext()).y;
        this.getWindow().setAttributes(params);
    }

    public final void setupHideAnimation() {
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Posted so the dismissal runs after the animation callback returns, not inside
                // it.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissNow();
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Display size in pixels, taken from the WindowManager's default display.
     */
    public Point getScreenSize(final Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Returns this so calls can be chained; set it before showing the dialog so onStart and
     * dismiss see the value.
     */
    public InterstitialDialog setDismissOnClose(boolean dismiss) {
        this.dismissOnClose = dismiss;
        return this;
    }

    public InterstitialDialog setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public final void playShowAnimation(boolean animate) {
        if (animate) {
            contentView.startAnimation(showAnimation);
        }
    }

    public interface InterstitialListener {
        void onClose();

        void onDismissed();
    }

    /**
     * Spaces in the video link become %20, and that same encoded URL is registered with the new
     * proxy and resolved to the proxy URL stored in videoPath.
     */
    public void loadVideo(Context context, int themeResId){
        HttpProxyCacheServer proxy = new HttpProxyCacheServer(context);
        proxy.registerCacheListener(this, ad.getVideoLink().replaceAll(" ", "%20"));
        videoPath = proxy.getProxyUrl(ad.getVideoLink().replaceAll(" ", "%20"));
    }
}
