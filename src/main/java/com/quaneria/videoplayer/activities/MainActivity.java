package com.quaneria.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import android.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaneria.videoplayer.AppController;
import com.quaneria.videoplayer.R;

import com.quaneria.videoplayer.activities.privateView.EnterPinActivity;
import com.quaneria.videoplayer.activities.radiochannel.RadioHomeActivity;
import com.sdk.ads.sdkData.AppPrefrence;

import unnamed.AdTracker;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DefaultAdViews;
import unnamed.LiveTvFragment;
import unnamed.LocalAllVideosFragment;
import unnamed.PlaylistFragment;

/**
 * The launcher: a toolbar whose menu reaches the app's other sections, the tab strip, and the
 * container in which AppUtils.showTab swaps the tab fragments.
 */
public class MainActivity extends BaseActivity {

    /** Told of a back press before the activity handles it, e.g. to close the history list. */
    public interface BackListener {
        void onBack();
    }

    public static FloatingActionButton fabPlay;

    /** The index AppUtils.showTab is given for each tab; tabs 0-2 show the play button. */
    public static final int TAB_VIDEOS = 0;
    public static final int TAB_PLAYLISTS = 1;
    public static final int TAB_LIVE_TV = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        fabPlay = findViewById(R.id.fabPlay);
        AdTracker.fetchConfig(this);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(R.string.videos_tab).setTag(TAB_VIDEOS));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.playlists_tab).setTag(TAB_PLAYLISTS));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.live_tv).setTag(TAB_LIVE_TV));
    }

    private void showTab(int index) {
        Fragment fragment;
        switch (index) {
            case TAB_VIDEOS:
                fragment = new LocalAllVideosFragment();
                break;
            case TAB_PLAYLISTS:
                fragment = new PlaylistFragment();
                break;
            case TAB_LIVE_TV:
                fragment = new LiveTvFragment();
                break;
            default:
                return;
        }
        AppUtils.showTab(this, fragment, index);
    }

    /** The ad config may ask for the download dialog (CF on, with its link in CURL). */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppController.prefs.getCF().equalsIgnoreCase("on")) {
            AppController.showDownloadDialog(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_private_folder) {
            startActivity(new Intent(this, EnterPinActivity.class));
            return true;
        } else if (id == R.id.action_radio) {
            startActivity(new Intent(this, RadioHomeActivity.class));
            return true;
        } else if (id == R.id.action_language) {
            startActivity(new Intent(this, ContantLanguageActivity.class));
            return true;
        } else if (id == R.id.action_share) {
            AppUtils.shareApp(this);
            return true;
        } else if (id == R.id.action_rate) {
            AppUtils.rateApp(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The listener is kept by the application until it is replaced or set to null. */
    public void setBackListener(BackListener backListener) {
        AppController.getInstance().setMainActivityRef(backListener);
    }

    public Intent getDownloadServiceIntent() {
        return AppController.getInstance().getLaunchIntent();
    }

    @Override
    public void onBackPressed() {
        BackListener backListener = AppController.getInstance().getMainActivityRef();
        if (backListener != null) {
            setBackListener(null);
            backListener.onBack();
            return;
        }
        // Leaving the app shows the exit ad first when ads are on.
        if (new AppPrefrence(this).getAds_On_Off().equalsIgnoreCase("on")) {
            new DefaultAdViews().closeOnFinish(this);
            return;
        }
        super.onBackPressed();
    }
}
