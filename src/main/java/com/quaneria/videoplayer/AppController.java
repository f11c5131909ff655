/*
 * Application subclass that holds state shared across the process: a static reference to itself, a
 * static preferences object, an intent aimed at DownloadManager, a list of AllHotlink entries and
 * a BackListener slot. onCreate assigns all of these, so getInstance returns null and prefs is
 * null until it has run, and showDownloadDialog needs prefs to be set by the time its button is
 * tapped.
 */
package com.quaneria.videoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;
import com.quaneria.videoplayer.activities.MainActivity.BackListener;
import com.quaneria.videoplayer.activities.downloader.download_manager.DownloadManager;

import java.util.ArrayList;

import unnamed.BaseApplication;
import unnamed.DigRdBinding;
import unnamed.PrefsHelper;

public class AppController extends BaseApplication {
    public Intent launchIntent;
    /**
     * Static so that showDownloadDialog, which is itself static, can read the URL from it without
     * an instance.
     */
    public static AppPrefrence prefs;

    public ArrayList<AllHotlink> hotlinks;
    /**
     * Builds the dig_rd dialog and shows it. Cancelable is false, so back and outside touches do
     * not close it, and the down click handler does not dismiss it either. The URL is read from
     * prefs at click time, not when the dialog is built.
     */
    public static void showDownloadDialog(Activity context) {
        Dialog dialog = new Dialog(context, R.style.SDKTheme_Dialog);
        DigRdBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dig_rd, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.logoImage.setImageResource(R.drawable.logo);
        dialog.findViewById(R.id.down).setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(prefs.getCURL()));
            context.startActivity(i);
        });
        dialog.show();
    }

    /**
     * Stays null until setMainActivityRef is called, so callers of getMainActivityRef get null
     * before that.
     */
    public BackListener mainActivityRef;

    public static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public BackListener getMainActivityRef() {
        return mainActivityRef;
    }
    public void setMainActivityRef(BackListener mainActivity) {
        mainActivityRef = mainActivity;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        PrefsHelper.init(this);
        instance = this;
        // Built from the application context, so the intent is tied to no activity;
        // getLaunchIntent hands out this same instance.
        launchIntent =new  Intent(getApplicationContext(), DownloadManager.class);
        prefs = new AppPrefrence(this);
        hotlinks = new ArrayList<>();
    }
}
