/*
 * Shows a paged news list for one topic, taking the base URL, topic id and screen title from the
 * launching intent. onCreate wires the views through initViews, requests page 1, and adds an
 * endless-scroll listener that requests further pages as the list is scrolled. Each loadPage
 * response is parsed into NewsItem objects and appended to the shared newsItems list.
 * updateAdapter then either creates the adapter over that list or refreshes it. Without a network
 * connection nothing is requested and only the no-internet text is shown.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.NewsAdapter;
import unnamed.NewsItem;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class NewsActivity extends BaseActivity {

    public TextView noDataText;
    /**
     * Both are read from intent extras ("id" and "base") in initViews and joined with the page
     * number to form each request URL.
     */
    public String itemId, baseUrl;

    public LinearLayout loadingLayout;
    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public RecyclerView newsRecyclerView;
    public NewsAdapter adapter;

    /**
     * One-based page counter, overwritten by the scroll listener before each further load.
     */
    public int currentPage = 1;
    public EndlessScrollListener endlessScrollListener;
    /**
     * Grows across pages: each successful page is appended, never replaced, and the adapter is
     * built over this same list.
     */
    public List<NewsItem> newsItems = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_news);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("name"));

        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);

        if (AppUtils.isNetworkAvailable(this)) {

            // currentPage still holds its initial 1 here, so page 1 is always requested on create.
            if (currentPage == 1) {
                loadPage(1);
            }

            endlessScrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The listener's page value is raised by one, so page 1 reported by the
                    // listener loads page 2, which follows the first page already fetched above.
                    currentPage = page + 1;
                    loadPage(currentPage);
                }
            };

            newsRecyclerView.addOnScrollListener(endlessScrollListener);

        } else {
            // With no connection the scroll listener is never added, so scrolling cannot start
            // requests either.
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }
    }


    /**
     * Requests one page and appends its items when the response arrives, making a new Volley queue
     * on each call; nothing stops several pages from being in flight at once.
     */
    public final void loadPage(int page) {
        Log.e("baseData", "base: " + baseUrl);
        Log.e("baseData", "page: " + page);
        Log.e("baseData", "key: " + itemId);

        // Show the progress bar only for pages after the first
        if (page != 1) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The page number sits between the base URL and the item id with no separator: for base
        // "B", page 3 and id "K" the URL is "B3K".
        final String url = baseUrl + page + itemId;
        RequestQueue queue = Volley.newRequestQueue(NewsActivity.this);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {

                        List<NewsItem> data = new ArrayList<>();

                        try {
                            // A missing key in the result object or in any single item throws
                            // JSONException before addAll, so the whole page is dropped and
                            // nothing is appended.
                            JSONObject jObjResult = object.getJSONObject("result");
                            JSONArray itemsArray = jObjResult.getJSONArray("items");

                            // Parse items
                            for (int i = 0; i < itemsArray.length(); i++) {
                                JSONObject jObj = itemsArray.getJSONObject(i);
                                NewsItem item = new NewsItem();
                                item.setHeadline(jObj.getString("headline"));
                                item.setLink(jObj.getString("link"));
                                // Each image URL is the result-level "BIU" prefix followed by the
                                // item's own "image" value.
                                item.setImageUrl(jObjResult.getString("BIU") + jObj.getString("image"));
                                item.setPublicationName(jObj.getString("publicationName"));
                                data.add(item);
                            }

                            if (data.size() != 0) {
                                newsItems.addAll(data);
                                updateAdapter(newsItems);
                            } else {
                                // An empty page shows the no-data text even when earlier pages are
                                // already on screen.
                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText(getString(R.string.no_data_found));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("onResponse", "done: ");
                        // Reached after both success and a JSON failure, so both spinners are
                        // cleared either way.
                        progressBar.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or HTTP error, items already loaded stay in place and the no-data
                // text is shown as well.
                Log.e("onResponse", "error: " + volleyError.getMessage());
                progressBar.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        });

        // Add the request to the RequestQueue
        queue.add(request);
    }

    public void initViews() {
        // Must run before loadPage, which puts these two extras into the URL; onCreate calls
        // initViews first.
        baseUrl = getIntent().getStringExtra("base");
        itemId = getIntent().getStringExtra("id");

        layoutManager = new LinearLayoutManager(this);
        newsRecyclerView = findViewById(R.id.rvPosts);
        newsRecyclerView.setLayoutManager(layoutManager);

        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);

        noDataText = findViewById(R.id.tvNoData);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        // Add back button click handler
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void updateAdapter(List<NewsItem> items) {

        // Only the first call creates the adapter; later calls just notify, relying on the adapter
        // reading newsItems, which loadPage keeps appending to.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // The initial loading layout is hidden here as well as in the response handler.
            loadingLayout.setVisibility(View.GONE);
            adapter = new NewsAdapter(NewsActivity.this, items);
            newsRecyclerView.setAdapter(adapter);
        }

    }


    @Override
    public void onBackPressed() {
        // Back, whether from the system key or ivBack, is handed to AdManager instead of the
        // default finish.
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
