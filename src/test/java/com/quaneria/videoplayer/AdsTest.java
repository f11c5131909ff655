/*
 * Robolectric tests of the ads on the language and main screens, run against a local stub server
 * that a rule starts for each test. Before each test the ad configuration is fetched from that
 * server and awaited. Each test then builds an activity, drains the main looper, and checks what
 * ads show, what a tap or back press does, and what the server records. The order matters: the
 * configuration must be loaded before any activity is set up.
 */
package com.quaneria.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneria.videoplayer.activities.ContantLanguageActivity;
import com.quaneria.videoplayer.activities.MainActivity;
import com.sdk.ads.sdkData.AppPrefrence;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdTracker;
import unnamed.BackPressDialog;
import unnamed.InterstitialDialog;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final ServerTestSupport.StubServerRule server = new ServerTestSupport.StubServerRule();

    @Before
    public void fetchTheAdConfigFromTheStubServer() throws Exception {
        // join blocks until the fetch completes, so no screen is built before the configuration is
        // in place.
        AdTracker.fetchConfig(RuntimeEnvironment.getApplication()).join();
    }

    private static <T extends Activity> T open(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        // Idling runs whatever the activity posted to the main looper during setup, so the screen
        // is settled before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aToggledLanguageIsSavedAndShownSelectedOnReopening() {
        ContantLanguageActivity activity = open(ContantLanguageActivity.class);
        // Tapping tvLanH must store true under the third language key (index 2 of langKeys) and
        // enable Continue.
        activity.findViewById(R.id.tvLanH).performClick();
        assertTrue(PrefsHelper.getFlag(PrefsHelper.langKeys[2]));
        assertTrue(activity.findViewById(R.id.tvContinue).isEnabled());

        // A fresh instance checks persistence: the selection must come from the saved flag and
        // show as white text on a blue background.
        TextView hindi = open(ContantLanguageActivity.class).findViewById(R.id.tvLanH);
        assertEquals(activity.getColor(R.color.white), hindi.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.blue), ((ColorDrawable) hindi.getBackground()).getColor());
    }

    @Test
    public void theBannerSlotShowsTheInHouseAdOnceBothNetworksAnswerNoFill() throws Exception {
        ContantLanguageActivity activity = open(ContantLanguageActivity.class);
        ViewGroup container = activity.findViewById(R.id.nativeBannerContainer);
        // With ads on, adsCard is GONE. Once both networks answer no fill, the in-house ad fills
        // the banner container instead.
        assertEquals(View.GONE, activity.findViewById(R.id.adsCard).getVisibility());
        View inHouseAd = container.findViewById(R.id.clickArea);
        inHouseAd.performClick();
        // The in-house ad's click starts an Intent whose data is the stub server's image address,
        // built from the port the server bound.
        assertEquals("http://127.0.0.1:" + server.get().port() + "/media/image.png",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The click event reaches the server asynchronously, so the test polls for up to 50 × 100
        // ms = 5 seconds. Asserting exactly 1 also catches a doubled report.
        for (int i = 0; i < 50 && server.get().eventCount("banner-1", "Click") == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, server.get().eventCount("banner-1", "Click"));
    }

    @Test
    public void leavingShowsTheInHouseInterstitialAndFinishesWhenItCloses() {
        ContantLanguageActivity activity = open(ContantLanguageActivity.class);
        // Back on the language screen shows InterstitialDialog instead of finishing, and the
        // looper idle lets it appear. The activity finishes only after the close button is
        // pressed.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InterstitialDialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAppShowsTheExitAdFirst() {
        MainActivity activity = open(MainActivity.class);
        activity.onBackPressed();
        // The dialog is read without idling the looper, so the test relies on BackPressDialog
        // being created within onBackPressed itself.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BackPressDialog);
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAdsOffNoAdShowsAndLeavingFinishesAtOnce() {
        // The switch is saved to the ad preferences before the screen opens, so the screen starts
        // with ads off.
        new AppPrefrence(RuntimeEnvironment.getApplication()).setAds_On_Off("off");
        ContantLanguageActivity activity = open(ContantLanguageActivity.class);
        // With ads off, adsCard stays visible and the banner container gets no children. Back then
        // finishes at once and never creates a dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adsCard).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nativeBannerContainer)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
