/*
 * Launches the app through its launcher intent under Robolectric and checks the main screen, the
 * share and rate menu actions, and the download dialog that saved ad settings can request. Each
 * test calls launch, which first checks that the launcher entry resolves to MainActivity and then
 * brings that activity to the resumed state. Menu clicks are checked through the shadow's record
 * of started activities, so no other app is opened.
 */
package com.quaneria.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;
import com.quaneria.videoplayer.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LiveTvFragment;
import unnamed.LocalAllVideosFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The launcher check comes first so that a manifest naming another entry point fails here.
     * Otherwise the tests would pass on a screen users never see first. setup runs create, start,
     * resume and visible, so the views and the options menu exist before any test uses them.
     */
    private MainActivity launch() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheMainScreen() {
        MainActivity activity = launch();
        // fabPlay is a static field of MainActivity. assertSame checks that it holds the very view
        // inflated for this activity, not merely an equal one.
        assertSame(activity.findViewById(R.id.fabPlay), MainActivity.fabPlay);
        assertTrue(activity.findViewById(R.id.fragmentContainer).isShown());
        assertEquals("HD Video Player", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        assertEquals("Videos", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LocalAllVideosFragment);
        tabs.getTabAt(2).select();
        // Fragment transactions run later on the main thread. Executing them here makes the
        // container hold the fragment for tab index 2 before the lookup below.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LiveTvFragment);
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the store link is read from
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.quaneria.videoplayer"));
    }

    @Test
    public void rateOpensTheStoreThenTheWebPageThenSaysNoAppCan() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.quaneria.videoplayer",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // no store app: the web page opens in a browser
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.quaneria.videoplayer");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        // neither: a toast
        shadowOf(activity.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, web), "browser");
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdConfigCanAskForTheDownloadDialogWhichCannotBeCancelled() {
        // Both settings are written before launch so that MainActivity reads them while it starts.
        AppController.prefs.setCF("on");
        AppController.prefs.setCURL("http://127.0.0.1/new");
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.down).performClick();
        assertEquals("http://127.0.0.1/new", shadowOf(activity).getNextStartedActivity().getDataString());
        // The dialog is still showing after the button opened the link.
        assertTrue(dialog.isShowing());
    }
}
