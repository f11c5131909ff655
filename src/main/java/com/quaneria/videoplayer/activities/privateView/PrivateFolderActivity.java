/*
 * Lists the private files in a RecyclerView that shows an empty view when there is nothing to
 * list. onCreate binds the views, creates the VideoLibrary loader and styles the
 * SwipeRefreshLayout, leaving its spinner running. Each onResume and each pull-to-refresh starts a
 * FolderLoadTask. That task reads getPrivateFiles() off the main thread, then on the main thread
 * picks a layout manager, builds a new FolderAdapter from the grid and name preferences and stops
 * the spinner.
 */
package com.quaneria.videoplayer.activities.privateView;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.appconstans.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.FileItem;
import unnamed.FolderAdapter;
import unnamed.NativeAdHelper;
import unnamed.PrefsHelper;
import unnamed.VideoLibrary;

public class PrivateFolderActivity extends BaseActivity {

    public RecyclerViewEmptySupport folderList;
    public SwipeRefreshLayout refreshLayout;
    public FolderAdapter folderAdapter;
    public VideoLibrary folderLoader;

    /**
     * Must run after setContentView; folderLoader is created here and used by every
     * FolderLoadTask, so no task may start before this call.
     */
    public final void initViews() {

        folderList = findViewById(R.id.rvFolderList);
        folderList.setEmptyView(findViewById(R.id.llImpty));


        refreshLayout = findViewById(R.id.refershLayout);

        folderLoader = new VideoLibrary(this);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Back, including the toolbar back icon, goes to AdManager.handleBackPressed instead of the
     * default Activity behaviour.
     */
    @Override
    public void onBackPressed() {

        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_private_folder);
        TextView titleV = findViewById(R.id.tvTitle1);
        titleV.setText(getString(R.string.private_folder));


        initViews();

        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);

        NativeAdHelper.showNativeBannerAd(this, (ViewGroup) findViewById(R.id.nativeBannerContainer), (ViewGroup) findViewById(R.id.adsCard));


        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorDialogBg, typedValue, true);

        // The spinner shows at once because the first load is started from onResume, which follows
        // onCreate.
        refreshLayout.setRefreshing(true);

        refreshLayout.setProgressBackgroundColorSchemeColor(typedValue.data);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));


        // A pull starts a new load; the spinner stays on until onPostExecute turns it off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                new FolderLoadTask().execute();
            }
        });
    }


    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so only
     * onPostExecute touches the views.
     */
    public class FolderLoadTask extends AsyncTask<String, String, List<FileItem>> {

        @Override
        public List<FileItem> doInBackground(String... strings) {

            List<FileItem> fileItems = new ArrayList<FileItem>();
            fileItems.clear();
            // The list from getPrivateFiles() replaces the one created above.
            fileItems = folderLoader.getPrivateFiles();

            return fileItems;
        }

        @Override
        public void onPostExecute(List<FileItem> fileItems) {
            super.onPostExecute(fileItems);

            Log.e("list", "size:" + fileItems.size());


            // When GRID_VIEW_KEY is false the list uses a two-column grid, otherwise a
            // single-column linear list; the same flag is also passed to the adapter.
            if (!PrefsHelper.getBoolean(PrefsHelper.GRID_VIEW_KEY))
                folderList.setLayoutManager(new GridLayoutManager(PrivateFolderActivity.this, 2));
            else
                folderList.setLayoutManager(new LinearLayoutManager(PrivateFolderActivity.this));

            // A fresh adapter is built on every load, so the list reflects the latest result and
            // the current preferences.
            folderAdapter = new FolderAdapter(PrivateFolderActivity.this, fileItems, PrefsHelper.getBoolean(PrefsHelper.GRID_VIEW_KEY), PrefsHelper.getBoolean(PrefsHelper.SHOW_NAMES_KEY), false);

            folderList.setAdapter(folderAdapter);

            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reloads each time the screen comes back to the foreground, for example after returning from
     * another screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        new FolderLoadTask().execute();
    }
}
