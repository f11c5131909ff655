/*
 * Shows TV channels in a three-column grid with a search popup that opens on submit. It uses the
 * same feed URL as the radio screen and reuses that screen's layout. onCreate sets up the toolbar
 * and views, starts the ads, and requests the feed when online. The response supplies a schedule
 * URL and an image URL, which are kept in fields, plus a "tv" array. addChannel turns each array
 * element into a TvChannel appended to allChannels, and parseChannels copies only the channels
 * that pass its stat, type and vpn test into filteredChannels. The grid and the search popup are
 * both built from filteredChannels together with the two URLs.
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.ActionBar;
import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.TvChannel;
import unnamed.TvChannelAdapter;
import unnamed.TvSearchAdapter;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class AllTvChannelActivity extends BaseActivity {
    public Toolbar toolbar;
    public ActionBar actionBar;
    /**
     * Read from the feed's top-level schURL and imageURL keys. The search adapter is built from
     * these fields, so they stay null until a response arrives.
     */
    public String scheduleUrl;
    public String imageUrl;
    public RecyclerView channelList;
    public LinearLayout loadingLayout;
    public TextView noDataText;
    /**
     * Every parsed channel, in feed order. It grows with each addChannel call and is never
     * cleared.
     */
    public List<TvChannel> allChannels = new ArrayList<>();
    /**
     * The subset of allChannels that is shown in the grid and searched. parseChannels appends to
     * it and nothing clears it.
     */
    public List<TvChannel> filteredChannels = new ArrayList<>();
    public MenuItem searchItem, refreshItem, moreItem;
    public TvSearchAdapter searchAdapter;
    public PopupWindow searchPopup;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the same back handling as the system back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses the radio screen's layout, so views are looked up by the radio ids, such as
        // rvRadioChannel.
        setContentView(R.layout.activity_all_radio_channel);
        setupToolbar();
        initViews();

        //banner ad
        AdManager.loadBannerAds(this);
        //fullscreen ad
        AdManager.loadInterstitialAd(this);
        //native ads
        NativeAdHelper.showNativeBannerAd(AllTvChannelActivity.this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));
        // Offline, no request is made: the loading view is hidden and the no-data text shows the
        // no-internet string.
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
        this.moreItem.setVisible(false);
        this.refreshItem.setVisible(false);
        final SearchView searchView = (SearchView) this.searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_here));
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting dismisses any open popup first, and a non-empty query then opens a
                // new one below the search field. Text changes alone trigger nothing.
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                    searchPopup = null;
                }
                if (!query.isEmpty()) {
                    showSearchPopup(searchView, query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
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
        this.actionBar.setTitle(getString(R.string.tv_channels));
    }

    public final void loadChannels() {
        // Uses the same channels URL as the radio screen; this screen reads the "tv" array and the
        // top-level URLs from the response.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(Request.Method.GET, AppUtils.channelsUrl(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Both URLs are read before parsing. If either key is missing, getString
                    // throws and parsing is skipped, which leaves the grid empty while the loading
                    // view is still hidden below.
                    scheduleUrl = response.getString("schURL");
                    imageUrl=response.getString("imageURL");
                    parseChannels(response, response.getString("schURL"), response.getString("imageURL"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadingLayout.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any failed request replaces the loading view with the no-data message.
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
    }

    /**
     * The scheduleUrl and imageUrl parameters shadow the fields of the same name. The caller
     * passes the response values, so both pairs hold the same strings.
     */
    public void parseChannels(JSONObject response, String scheduleUrl, String imageUrl) {
        try {
            JSONArray array = response.getJSONArray("tv");
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                // Logging the name calls getString, so an element without a name throws and ends
                // the loop. Channels added before it stay in allChannels, but the filtering step
                // below is skipped.
                Log.e("jasonData", "data: " + data.getString("name"));
                addChannel(data);
            }
            if (this.allChannels.size() != 0) {
                Log.e("listSize", "first size: " + this.allChannels.size());
                for (int j = 0; j < this.allChannels.size(); j++) {
                    TvChannel channel = (TvChannel) this.allChannels.get(j);
                    // A channel is kept only when its stat and vpn are empty strings and its type
                    // equals -5. For example, a channel with type 3, or with a non-empty vpn
                    // value, is left out of both the grid and the search.
                    if (channel.getStat().isEmpty() && channel.getType() == -5 && channel.getVpn().isEmpty()) {
                        this.filteredChannels.add(channel);
                    }
                }
                // Runs even if no channel passed the test, giving the grid an adapter over an
                // empty list.
                setupChannelGrid(this.filteredChannels, scheduleUrl, imageUrl);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Reads the element's keys generically rather than by fixed names, so an element may omit or
     * add keys. Unknown keys are ignored, and an absent key leaves its setter uncalled.
     */
    public final void addChannel(JSONObject jo) {
        Iterator<String> keys = jo.keys();
        TvChannel channel = new TvChannel();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                if (!jo.getString(key).equals(JSONObject.NULL)) {
                    Log.e("key", key);
                    Log.e("value", "" + jo.getString(key));
                    try {
                        if (key.equals("name")) {
                            channel.setName(jo.getString(key));
                        } else if (key.equals("icon")) {
                            channel.setIcon(jo.getString(key));
                        } else if (key.equals("link")) {
                            channel.setLink(jo.getString(key));
                        } else if (key.equals("player")) {
                            // player, jid and type are read through getInt, which also accepts
                            // numeric strings. A value that is not a number throws, is caught
                            // below, and only that field is skipped.
                            channel.setPlayer(jo.getInt(key));
                        } else if (key.equals("stat")) {
                            channel.setStat(jo.getString(key));
                        } else if (key.equals("jid")) {
                            channel.setJid(jo.getInt(key));
                        } else if (key.equals("cat")) {
                            channel.setCategory(jo.getString(key));
                        } else if (key.equals("lan")) {
                            channel.setLanguage(jo.getString(key));
                        } else if (key.equals("server")) {
                            channel.setServer(jo.getString(key));
                        } else if (key.equals("type")) {
                            channel.setType(jo.getInt(key));
                        } else if (key.equals("vpn")) {
                            channel.setVpn(jo.getString(key));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                try {
                    Log.e("key", key);
                    Log.e("value", "" + jo.getString(key));
                } catch (Exception e2) {
                }
                th.printStackTrace();
            }


        }
        // The channel is appended even when some or all of its keys failed to parse.
        this.allChannels.add(channel);
    }

    public final void setupChannelGrid(List<TvChannel> channels, String scheduleUrl, String img) {
        Log.e("listSize", "second size: " + channels.size());
        // Three columns, as on the radio screen. The adapter also receives the schedule and image
        // URLs from the feed.
        this.channelList.setLayoutManager(new GridLayoutManager(this, 3));
        this.channelList.setAdapter(new TvChannelAdapter(this, channels, scheduleUrl, img, false));
    }

    public final void showSearchPopup(View v, String query) {
        this.searchPopup = new PopupWindow(this);
        View popupView = getLayoutInflater().inflate(R.layout.layout_search_popup_window, null);
        this.searchPopup.setContentView(popupView);
        // 300 pixels high, with width -2 meaning WRAP_CONTENT.
        this.searchPopup.setHeight(300);
        this.searchPopup.setWidth(-2);
        RecyclerViewEmptySupport recyclerView = popupView.findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(popupView.findViewById(R.id.tvName));
        // Searches filteredChannels only, so channels dropped by the stat, type and vpn test never
        // appear in the results. scheduleUrl and imageUrl are null here if the feed has not
        // loaded.
        this.searchAdapter = new TvSearchAdapter(this, this.filteredChannels, this.searchPopup, this.scheduleUrl, this.imageUrl);
        recyclerView.setAdapter(this.searchAdapter);
        this.searchAdapter.getFilter().filter(query);
        this.searchPopup.setBackgroundDrawable(new BitmapDrawable());
        this.searchPopup.showAsDropDown(v);
    }
}
