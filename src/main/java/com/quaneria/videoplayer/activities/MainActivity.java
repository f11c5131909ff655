package com.quaneria.videoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import android.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quaneria.videoplayer.AppController;
import com.quaneria.videoplayer.R;

import com.quaneria.videoplayer.activities.privateView.EnterPinActivity;
import com.quaneria.videoplayer.activities.radiochannel.RadioHomeActivity;
import com.sdk.ads.sdkData.AppPrefrence;

import java.io.Serializable;
import java.util.List;

import unnamed.AdTracker;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DefaultAdViews;
import unnamed.ContentFragment;
import unnamed.DownloadCompleteFragment;
import unnamed.DownloadsInProgressFragment;
import unnamed.LiveTvFragment;
import unnamed.LocalAllVideosFragment;
import unnamed.PlaylistFragment;
import unnamed.PrefsHelper;
import unnamed.RecordItem;
import unnamed.ServiceStateListener;
import unnamed.VideoLibrary;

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
    public static final int TAB_BROWSER = 4;
    public static final int TAB_DOWNLOADING = 5;
    public static final int TAB_DOWNLOADED = 6;

    /** The sort menu's items, and the KEY_SORT value each saves: title, newest, duration, path, resolution, size. */
    private static final int[] SORT_ITEMS = {R.id.sort_title, R.id.sort_newest, R.id.sort_duration,
            R.id.sort_path, R.id.sort_resolution, R.id.sort_size};
    private static final String[] SORTS = {PrefsHelper.SORT_DEFAULT, PrefsHelper.SORT_REVERSE, PrefsHelper.SORT_OPTION_L,
            PrefsHelper.SORT_OPTION_O, PrefsHelper.SORT_OPTION_N, PrefsHelper.SORT_OPTION_M};

    private ContentFragment contentFragment;
    private DownloadsInProgressFragment downloadsFragment;
    private DownloadCompleteFragment completeFragment;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        fabPlay = findViewById(R.id.fabPlay);
        fabPlay.setOnClickListener(v -> playAll());
        AdTracker.fetchConfig(this);
        addDownloader();
        tabLayout = findViewById(R.id.tabLayout);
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
        tabLayout.addTab(tabLayout.newTab().setText(R.string.browser).setTag(TAB_BROWSER));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.downloading).setTag(TAB_DOWNLOADING));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.downloaded).setTag(TAB_DOWNLOADED));
    }

    /**
     * The downloader's three screens live in their own container, added once and shown by their
     * tabs, with their listeners connected before they read them: a finished download moves to
     * the finished list, a failed one is reported.
     */
    private void addDownloader() {
        contentFragment = new ContentFragment();
        downloadsFragment = new DownloadsInProgressFragment();
        completeFragment = new DownloadCompleteFragment();
        downloadsFragment.setOnFileDoneListener(completeFragment);
        downloadsFragment.setOnListChangedListener(() -> { });
        downloadsFragment.setServiceStateListener(new ServiceStateListener() {
            @Override
            public void onServiceStarted() {
            }

            @Override
            public void onServiceStopped() {
            }
        });
        downloadsFragment.itemListener = item -> Toast.makeText(this,
                getString(R.string.download_failed, item.name), Toast.LENGTH_SHORT).show();
        completeFragment.setListener(() -> { });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contentContainer, contentFragment)
                .add(R.id.contentContainer, downloadsFragment)
                .add(R.id.contentContainer, completeFragment)
                .hide(contentFragment).hide(downloadsFragment).hide(completeFragment)
                .commitNow();
    }

    public ContentFragment getContentFragment() {
        return contentFragment;
    }

    /** Closes what stands over the browser (the history) and shows the browser. */
    public void clearContent() {
        BackListener over = AppController.getInstance().getMainActivityRef();
        if (over instanceof androidx.fragment.app.Fragment) {
            getSupportFragmentManager().beginTransaction().remove((androidx.fragment.app.Fragment) over).commit();
        }
        setBackListener(null);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (Integer.valueOf(TAB_BROWSER).equals(tabLayout.getTabAt(i).getTag())) {
                tabLayout.getTabAt(i).select();
            }
        }
    }

    private void showTab(int index) {
        boolean downloader = index >= TAB_BROWSER;
        findViewById(R.id.fragmentContainer).setVisibility(downloader ? View.GONE : View.VISIBLE);
        findViewById(R.id.contentContainer).setVisibility(downloader ? View.VISIBLE : View.GONE);
        if (downloader) {
            AppUtils.currentTab = index;
            fabPlay.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .hide(contentFragment).hide(downloadsFragment).hide(completeFragment)
                    .show(index == TAB_BROWSER ? contentFragment : index == TAB_DOWNLOADING ? downloadsFragment : completeFragment)
                    .commitNow();
            if (index == TAB_DOWNLOADING) {
                // The browser may have queued downloads since the list was last shown.
                downloadsFragment.getDownloadsAdapter().notifyDataSetChanged();
            }
            return;
        }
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

    /** Plays the device's videos in the Videos tab's order, from the first; with none it starts nothing. */
    private void playAll() {
        List<RecordItem> videos = VideoLibrary.sortVideos(new VideoLibrary(this).getAllVideos());
        if (!videos.isEmpty()) {
            startActivity(new Intent(this, VideoPlayerActivity.class)
                    .putExtra("list", (Serializable) videos)
                    .putExtra("position", 0)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /** The Videos tab, when it is shown, loads again with the saved sort and view choices. */
    private void reloadVideos() {
        Fragment shown = getFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (AppUtils.currentTab == TAB_VIDEOS && shown instanceof LocalAllVideosFragment) {
            ((LocalAllVideosFragment) shown).new FolderLoadTask().execute();
        }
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
        String sort = PrefsHelper.getString(PrefsHelper.KEY_SORT);
        for (int i = 0; i < SORTS.length; i++) {
            if (SORTS[i].equals(sort.isEmpty() ? PrefsHelper.SORT_DEFAULT : sort)) {
                menu.findItem(SORT_ITEMS[i]).setChecked(true);
            }
        }
        menu.findItem(R.id.action_list_view).setChecked(PrefsHelper.getBoolean(PrefsHelper.LIST_VIEW));
        menu.findItem(R.id.action_show_duration).setChecked(PrefsHelper.getBoolean(PrefsHelper.DISPLAY_OPTION));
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
        } else if (id == R.id.action_list_view || id == R.id.action_show_duration) {
            String key = id == R.id.action_list_view ? PrefsHelper.LIST_VIEW : PrefsHelper.DISPLAY_OPTION;
            PrefsHelper.setFlag(key, !PrefsHelper.getBoolean(key));
            item.setChecked(PrefsHelper.getBoolean(key));
            reloadVideos();
            return true;
        }
        for (int i = 0; i < SORT_ITEMS.length; i++) {
            if (id == SORT_ITEMS[i]) {
                PrefsHelper.putString(PrefsHelper.KEY_SORT, SORTS[i]);
                item.setChecked(true);
                reloadVideos();
                return true;
            }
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
