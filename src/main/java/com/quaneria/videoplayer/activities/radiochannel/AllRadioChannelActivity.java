/*
 * Shows radio channels from a JSON feed in a three-column grid, with a toolbar search that opens a
 * drop-down popup of matches. onCreate inflates the layout, wires the toolbar and views, starts
 * the ads, and then either requests the feed over Volley or shows a no-internet message.
 * loadChannels passes a successful response to parseChannels, which builds RadioChannel objects
 * from the "rd" array. When at least one was built, it stores them in channels and attaches the
 * grid adapter. The search popup filters that same channels list, so a search made before the feed
 * has loaded runs over an empty list.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.appconstans.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.ActionBar;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.RadioChannel;
import unnamed.RadioChannelAdapter;
import unnamed.RadioSearchAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class AllRadioChannelActivity extends BaseActivity {
    public Toolbar toolbar;
    public ActionBar actionBar;
    public RecyclerView channelList;
    public LinearLayout loadingLayout;
    public TextView noDataText;
    /**
     * Starts empty and is replaced only by a successful, non-empty parse. The search adapter reads
     * it, so it always holds the latest parsed list.
     */
    public List<RadioChannel> channels = new ArrayList<>();

    public MenuItem searchItem, refreshItem, moreItem;
    public RadioSearchAdapter radioSearchAdapter;
    /**
     * Kept so that a new submit can dismiss the previous popup before building another. It is set
     * back to null after dismissal.
     */
    public PopupWindow searchPopup;

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the layout is inflated; the flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setupToolbar and initViews look views up by id, so they must run after setContentView.
        // initViews also makes the loading view visible, and both branches below later hide it.
        setContentView(R.layout.activity_all_radio_channel);
        setupToolbar();
        initViews();

        //banner ad
        AdManager.loadBannerAds(this);
        //fullscreen ad
        AdManager.loadInterstitialAd(this);
        //native ads
        NativeAdHelper.showNativeBannerAd(AllRadioChannelActivity.this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));

        // Offline, no request is made: the loading view is hidden and the no-data text is reused
        // to show the no-internet string.
        if (AppUtils.isNetworkAvailable(this)) {
            loadChannels();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_option, menu);
        this.searchItem = menu.findItem(R.id.option_search);
        this.refreshItem = menu.findItem(R.id.option_refresh);
        this.moreItem = menu.findItem(R.id.option_more);
        // The shared main_option menu is reused, and only its search item stays visible on this
        // screen.
        this.moreItem.setVisible(false);
        this.refreshItem.setVisible(false);
        final SearchView searchView = (SearchView) this.searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_here));
        // setIconified(false) expands the search field at once instead of showing only the search
        // icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Each submit replaces any open popup, so at most one popup from this listener is
                // on screen.
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                    searchPopup = null;
                }
                // An empty query opens no popup, and any earlier popup stays dismissed.
                if (!query.isEmpty()) {
                    showSearchPopup(searchView, query);
                }
                // Returning false lets SearchView also run its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing; filtering happens only on submit.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.appToolBar);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        this.actionBar = actionBar;
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setTitle(getString(R.string.radio_channels));
    }

    public final void loadChannels() {
        // A GET with no request body; the listener runs on the main thread, so it can touch views
        // directly.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, AppUtils.channelsUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseChannels(response);
                // The loading view is hidden whatever the parse outcome. When parsing yields no
                // channels, the grid stays unset and the no-data text is not shown.
                loadingLayout.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        }));
    }

    public final void initViews() {
        this.loadingLayout = findViewById(R.id.llLoading);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.noDataText = findViewById(R.id.tvNoData);
        this.channelList = findViewById(R.id.rvRadioChannel);
        // The layout's own back icon goes through onBackPressed, the same path as the system back
        // key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * A missing name, icon or link makes getString throw, which abandons the whole list, so one
     * malformed entry leaves the grid without an adapter.
     */
    public void parseChannels(JSONObject response) {
        List<RadioChannel> channels = new ArrayList();
        try {
            JSONArray array = response.getJSONArray("rd");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                RadioChannel channel = new RadioChannel();
                String sname = obj.getString("name");
                String sicon = obj.getString("icon");
                String slink = obj.getString("link");
                channel.setTitle(sname);
                channel.setImageUrl(sicon);
                channel.setVideoUrl(slink);
                channels.add(channel);
                Log.e("langiage", "items: " + array.get(i).toString() + "\n");
            }
            // The field and the grid change only when at least one channel was parsed, so an empty
            // "rd" array keeps the previous list.
            if (channels.size() != 0) {
                this.channels = channels;
                setupChannelGrid(channels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setupChannelGrid(List<RadioChannel> channels) {
        // Three columns, so seven channels lay out as rows of 3, 3 and 1.
        this.channelList.setLayoutManager(new GridLayoutManager(this, 3));
        this.channelList.setAdapter(new RadioChannelAdapter(this, channels, false));
    }

    public final void showSearchPopup(View v, String query) {
        this.searchPopup = new PopupWindow(this);
        View popupView = getLayoutInflater().inflate(R.layout.layout_search_popup_window, null);
        this.searchPopup.setContentView(popupView);
        // The height is fixed at 300 pixels. A width of -2 is WRAP_CONTENT, so the popup is as
        // wide as its content.
        this.searchPopup.setHeight(300);
        this.searchPopup.setWidth(-2);
        RecyclerViewEmptySupport recyclerView = popupView.findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(popupView.findViewById(R.id.tvName));
        // The adapter gets the popup as well as the full channels list. The query is then applied
        // through its Filter, which runs asynchronously and publishes the results back to the
        // adapter.
        this.radioSearchAdapter = new RadioSearchAdapter(this, this.channels, this.searchPopup);
        recyclerView.setAdapter(this.radioSearchAdapter);
        this.radioSearchAdapter.getFilter().filter(query);
        this.searchPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the view passed in as v, which is the SearchView.
        this.searchPopup.showAsDropDown(v);
    }
}
