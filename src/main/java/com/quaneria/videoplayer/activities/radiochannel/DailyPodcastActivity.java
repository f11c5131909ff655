/*
 * Shows a vertical list of daily podcast items fetched from a URL passed in the launching intent's
 * "base" extra. onCreate inflates the layout, sets the title, prepares the loading and list views,
 * and starts the ads. It then calls loadPodcasts when extras exist and the network is up. The
 * response's payload.audionews_podcast_list array is turned into PodcastItem objects, which
 * setupPodcastList hands to the adapter. The loading view is hidden once the request finishes,
 * whether it succeeds or fails.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.appconstans.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.PodcastAdapter;
import unnamed.PodcastItem;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class DailyPodcastActivity extends BaseActivity {
    public LinearLayout loadingLayout;
    public RecyclerViewEmptySupport podcastList;
    /**
     * Set by each loadPodcasts call, which creates a new queue every time.
     */
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_daily_podcast);
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.daily_podcast));
        initViews();

        //banner ad
        AdManager.loadBannerAds(this);
        //fullscreen ad
        AdManager.loadInterstitialAd(this);
        //native ads
        NativeAdHelper.showNativeBannerAd(DailyPodcastActivity.this,findViewById(R.id.nativeBannerContainer),findViewById(R.id.adsCard));

        Bundle extras = getIntent().getExtras();
        // Without extras nothing is requested, and the loading view made visible in initViews
        // stays shown.
        if (extras != null) {
            if (AppUtils.isNetworkAvailable(this)) {
                loadPodcasts(extras.getString("base"));
            } else {
                Log.e("noData", "no internet");
                this.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void loadPodcasts(String url) {
        this.requestQueue = Volley.newRequestQueue(this);
        // A fresh list for each call, captured by the response listener. Items are shown only
        // after the whole array has parsed.
        final List<PodcastItem> items = new ArrayList();
        this.requestQueue.add(new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Every element must carry each field read below. A missing field throws and
                    // stops the loop, and none of the items already built are shown.
                    JSONArray array = response.getJSONObject("payload").getJSONArray("audionews_podcast_list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        PodcastItem item = new PodcastItem();
                        item.setId(obj.getString("id"));
                        item.setNewsCategory(obj.getString("newscategory"));
                        item.setTitle(obj.getString("title"));
                        item.setLanguage(obj.getString("language"));
                        item.setPubDateTime(obj.getString("pubdatetime"));
                        item.setAudioUrl(obj.getString("audiourl"));
                        item.setRegionName(obj.getString("regionname"));
                        item.setServerTime(obj.getString("servertime"));
                        item.setImage(obj.getString("image"));
                        Log.e("posdcastdata", "data: " + obj.getString("title") + "\n");
                        items.add(item);
                    }
                    // An empty array attaches no adapter and only logs the size.
                    if (items.size() != 0) {
                        setupPodcastList(items);
                    } else {
                        Log.e("noData", "size: " + items.size());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The loading view is hidden after success, an empty result or a JSON error alike.
                loadingLayout.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("noData", "error: " + error.getMessage());
                loadingLayout.setVisibility(View.GONE);
            }
        }));
    }

    public void initViews() {
        this.loadingLayout = findViewById(R.id.llLoading);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.podcastList = findViewById(R.id.rvChannels);
        // tvNoData is registered as the list's empty view.
        this.podcastList.setEmptyView(findViewById(R.id.tvNoData));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The header back icon goes through onBackPressed, which passes back handling to
                // AdManager.
                onBackPressed();
            }
        });
    }

    public final void setupPodcastList(List<PodcastItem> items) {
        // The empty case only logs, and the adapter is attached either way.
        if (items.size() == 0) {
            Log.e("noData", "setPodcast: " + items.size());
        }
        this.podcastList.setLayoutManager(new LinearLayoutManager(this));
        this.podcastList.setAdapter(new PodcastAdapter(this, items));
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }
}
