/*
 * Shows a full-screen back-press ad dialog. It fills the icon, banner, title and keywords from the
 * ad and opens the ad's redirect on a tap. It sends one tracking event, for whichever comes first
 * of a tap, the close button or the back key. The constructor resolves the redirect URL and ad
 * kind, onCreate inflates the layout and wires the handlers, onStart plays the entry animation,
 * and dismiss() plays the exit animation before the real dismissal. Callers set animated and the
 * listener through the chained setters before show(), because onStart and the close paths read
 * them.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.quaneria.videoplayer.R;
import com.sdk.ads.sdkmodels.BackPressAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.File;

public class BackPressDialog extends Dialog implements CacheListener {
    public BackPressAd ad;
    public DialogBinding binding;
    public Context context;
    /**
     * Read by onStart and dismiss(); when false, the dialog shows and hides without animation.
     */
    public boolean animated;
    public int index = 0;
    public DialogListener listener;
    public final AnimationSet showAnimation;
    public final AnimationSet hideAnimation;
    /**
     * Set in onCreate and null until then, which makes an animated dismiss before onCreate fall
     * back to an immediate one.
     */
    public View contentView;
    public String adsType = "";
    /**
     * Both stay empty when the constructor's lookup fails; an empty redirectUrl turns off tracking
     * and the tap redirect, while close and back still notify the listener.
     */
    public String redirectUrl = "";
    /**
     * Shared by the tap, close-button and back-key handlers, so only the first of them sends a
     * tracking event; e.g. a tap followed by the close button sends just "Click".
     */
    public boolean clicked = false;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("attach", "yes");
    }
    /**
     * Looks up the redirect data by the ad's group ID; any exception, including one from a null
     * result, leaves adsType and redirectUrl empty. The animations are built here so they exist
     * before onCreate attaches the exit listener.
     */
    public BackPressDialog(Context context, int theme, BackPressAd ad) {
        super(context, theme);
        this.context = context;
        this.ad = ad;

        try{
            RedirectUrlDatum li = AdTracker.getRedirectUrlDatum(context, ad.getAdGId());
            adsType = li.getAdsType();
            redirectUrl = li.getRedirectUrl();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

            showAnimation = createShowAnimation(getContext());
            hideAnimation = createHideAnimation(getContext());


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sdk_back_interstitial, null, false);
        setContentView(this.binding.getRoot());

        setFullScreenSize();
        setupAnimationListener();
        // Captured after setContentView so both animations run on the dialog's content root.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        bindAdViews(context, index);
        binding.closeButton.setOnClickListener((v) -> {trackClose(v);});
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key on ACTION_UP, so each press reports once rather than on both down and
                // up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if(!redirectUrl.equals("")){
                        String afmid = ad.getAFMID();
                        String formName = ad.getFormName();
                        String deviceId = AppUtils.getAndroidId(context);
                        if(clicked == false){
                            clicked = true;
                            AdTracker.trackEvent(afmid, deviceId, formName, redirectUrl, "Close","0");
                        }
                    }
                    if (BackPressDialog.getListener(BackPressDialog.this) != null) {
                        BackPressDialog.getListener(BackPressDialog.this).onBackPressed();
                    }
                }
                // Returning false leaves the key unhandled, so the dialog's own back handling
                // still runs after the tracking and listener call.
                return false;
            }
        });

        // A tap sends "Click" only if nothing was tracked yet, but it opens the redirect on every
        // tap while a URL is known.
        binding.adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!redirectUrl.equals("")) {
                    String afmid = ad.getAFMID();
                    String formName = ad.getFormName();
                    String deviceId = AppUtils.getAndroidId(context);
                    if(clicked == false){
                        clicked = true;
                        AdTracker.trackEvent(afmid, deviceId, formName, redirectUrl, "Click","0");
                    }
                    // "App" ads, in any letter case, open the URL with an ACTION_VIEW intent;
                    // every other kind goes through AdTracker.openRedirect with the ad title.
                    if(adsType.equalsIgnoreCase("App")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(redirectUrl));
                        context.startActivity(intent);
                    }
                    else
                        AdTracker.openRedirect(redirectUrl, ad.getTitle(), context);
                }
            }
        });
        setupAnimationListener();
    }
    public interface DialogListener {
        void onClose();

        void onBackPressed();
    }

    /**
     * Sets the window's width and height to the display size in pixels from getScreenSize, so the
     * dialog covers the screen.
     */
    public final void setFullScreenSize() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = getScreenSize(getContext()).x;
        layoutParams.height = getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Loads the icon and banner with Glide and fills the title and keywords from the ad.
     */
    public void bindAdViews(Context context, int index) {
        Glide.with(context).load(ad.getIconLink()).into(this.binding.iconImage);
        binding.adContainer.setVisibility(View.VISIBLE);

        Glide.with(context).load(ad.getImageLink()).into(this.binding.bannerImage);
        this.binding.titleText.setText(ad.getTitle());
        this.binding.keywordsText.setText(ad.getKeywords());

    }

    /**
     * Routes every dismissal, including the framework's cancel, through the animated path; the
     * actual close happens in dismissDialog.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(animated);
    }

    /**
     * Returns this for chaining. Set it before show() for the entry animation and before dismiss()
     * for the exit animation.
     */
    public BackPressDialog setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public BackPressDialog setListener(BackPressDialog.DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public static BackPressDialog.DialogListener getListener(BackPressDialog dialog) {
        return dialog.listener;
    }

    /**
     * Builds a 300 ms entry. A 90 ms fade-in runs alongside three centred scale steps chained by
     * start offsets: 0–135 ms, 135–240 ms and 240–300 ms, which are 30%, 45% and 80% of 300 ms.
     */
    public AnimationSet createShowAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Fade-in: 0% → 30% duration
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(90);

        // Scale-up: 0% → 45%
        ScaleAnimation scaleUp = new ScaleAnimation(
                0.8f, 1.05f,
                0.8f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleUp.setDuration(135);

        // Overshoot: 45% → 80%
        ScaleAnimation overshoot = new ScaleAnimation(
                1.05f, 0.95f,
                1.05f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        overshoot.setDuration(105);
        overshoot.setStartOffset(135);

        // Settle: 80% → 100%
        ScaleAnimation settle = new ScaleAnimation(
                0.95f, 1f,
                0.95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        settle.setDuration(60);
        settle.setStartOffset(240);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scaleUp);
        animationSet.addAnimation(overshoot);
        animationSet.addAnimation(settle);

        return animationSet;
    }

    /**
     * Builds a 150 ms exit in which the fade-out and a centred shrink to 60% run together.
     */
    public AnimationSet createHideAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context,
                null);

        // Fade out: 1 → 0
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(150);

        // Scale down: 1 → 0.6
        ScaleAnimation scaleDown = new ScaleAnimation(
                1f, 0.6f,
                1f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleDown.setDuration(150);

        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(scaleDown);

        return animationSet;
    }
    public final void setupAnimationListener() {

        // When the exit animation ends, the real dismissal is posted to the content view's queue,
        // so it runs after this callback returns. Without this listener, an animated dismiss would
        // start the animation but never close the dialog.
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BackPressDialog.getContentView(BackPressDialog.this).post(new Runnable() {
                    @Override
                    public void run() {
                        BackPressDialog.dismissNow(BackPressDialog.this);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Calls Dialog.dismiss directly and skips the animated override.
     */
    public final void dismissDialog() {
        super.dismiss();
    }


    public final void startShowAnimation(boolean animated) {
        if (animated) {
            this.contentView.startAnimation(this.showAnimation);
        }

    }

    /**
     * With animation on, this only starts the exit and returns. If the start throws, for example
     * because contentView is null before onCreate, it falls back to the immediate dismissal below.
     */
    public final void dismissWithAnimation(boolean animated) {
        if (animated) {
            try {
                this.contentView.startAnimation(this.hideAnimation);
                return;
            } catch (Exception ignored) {
            }
        }

        super.dismiss();
    }

    public static View getContentView(BackPressDialog dialog) {
        return dialog.contentView;
    }

    public static void dismissNow(BackPressDialog dialog) {
        dialog.dismissDialog();
    }

    /**
     * The size is in pixels.
     */
    public Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getSize reports the size available to the app, which can leave out system decorations
        // such as the navigation bar.
        windowManager.getDefaultDisplay().getSize(point);
        return point;
    }

    @Override
    public void onStart() {
        // The entry animation replays each time the dialog starts, gated by the animated flag.
        super.onStart();
        startShowAnimation(animated);
    }

    /**
     * Sends "Close" only when a URL is known and nothing was tracked yet, then notifies onClose if
     * a listener is set. It does not dismiss the dialog itself.
     */
    private void trackClose(View view) {
        if(!redirectUrl.equals("")){
            String afmid = ad.getAFMID();
            String formName = ad.getFormName();
            String deviceId = AppUtils.getAndroidId(context);
            if(clicked == false){
                clicked = true;
                AdTracker.trackEvent(afmid, deviceId, formName, redirectUrl, "Close","0");
            }
        }
        if(listener!=null)
            listener.onClose();
    }

    @Override
    public void onCacheAvailable(File file, String suffix, int eventType) {

    }
}
