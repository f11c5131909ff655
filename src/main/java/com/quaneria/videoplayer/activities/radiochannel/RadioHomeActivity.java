/*
 * Builds the home screen from JSON. loadHomeData fetches one document and hands it in turn to the
 * podcast-language, radio and TV parsers, then starts the news-topic request with URLs read from
 * that document. Each parser catches its own JSON errors, so a bad section leaves only its row
 * hidden, while a missing URL key stops every step after it. TV entries go through a key-by-key
 * parser into the tvChannels field and are filtered into filteredTvChannels before display. Each
 * row setup method shows its layout and gives it a horizontal list; the radio and TV rows also get
 * a "more" link to a full-list screen.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.android.volley.toolbox.JsonObjectRequest;
import unnamed.NativeAdHelper;
import unnamed.NewsTopic;
import unnamed.NewsTopicAdapter;
import unnamed.PodcastLanguageAdapter;
import unnamed.RadioChannel;
import unnamed.RadioChannelAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import unnamed.TvChannel;
import unnamed.TvChannelAdapter;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

/**
 * Home screen. One request to AppUtils.channelsUrl() fills the podcast language, radio and TV rows. It
 * also supplies the URLs for a second request, for news topics. Each row stays hidden until its
 * own data arrives.
 */
public class RadioHomeActivity extends BaseActivity {

    /**
     * The two "more" texts get click handlers only when their row is filled.
     */
    public TextView noDataText, radioChannelMore, tvChannelMore;

    public RecyclerView radioChannelList, tvChannelList, podcastLanguageList, newsRecyclerView;
    public LinearLayout loadingLayout, podcastLanguageLayout, radioChannelLayout, tvChannelLayout, newsLayout;

    /**
     * Every parsed TV entry, in order, filled by parseTvChannel; only the subset in
     * filteredTvChannels is shown.
     */
    public List<TvChannel> tvChannels = new ArrayList<>();
    /**
     * These are fields, not locals, so a repeat call of setupTvChannels would add to what is
     * already there; onCreate loads only once.
     */
    public List<TvChannel> filteredTvChannels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_radio_home);

        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);
        NativeAdHelper.showNativeAd(this, findViewById(R.id.nativeContainer));

        // Without a connection no request is made and every row stays hidden, as initViews left
        // them.
        if (AppUtils.isNetworkAvailable(this)) {
            loadHomeData();
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(getString(R.string.no_internet));
        }

        // Add click listener after initViews
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void loadHomeData() {

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, AppUtils.channelsUrl(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {

                        try {
                            // Order matters: the arguments to setupTvChannels are read before it
                            // runs, so a missing "schURL" or "imageURL" jumps to the catch and
                            // skips both the TV row and the news request, though the first two
                            // parsers have already run.
                            setupPodcastLanguages(object);
                            setupRadioChannels(object);
                            setupTvChannels(object, object.getString("schURL"), object.getString("imageURL"));
                            // "jNewsTopic" is the URL of the topic list; "jNewsURL0" is passed on
                            // unchanged to the news topic adapter.
                            loadNewsFeed(object.getString("jNewsTopic"), object.getString("jNewsURL0"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loading layout is hidden whether or not parsing succeeded.
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only this first request reports failure: the rows stay hidden and the no-data
                // text appears.
                loadingLayout.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.no_data_found));
            }
        });

        // Add the request to the RequestQueue
        queue.add(request);
    }

    public final void initViews() {

        // initViews must run before loadHomeData so the setup methods find the row views; only the
        // loading layout starts visible.
        loadingLayout = findViewById(R.id.llLoading);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataText = findViewById(R.id.tvNoData);

        podcastLanguageLayout = findViewById(R.id.llPodcastLanguage);
        podcastLanguageLayout.setVisibility(View.GONE);
        podcastLanguageList = findViewById(R.id.rvPodcastLanguage);

        newsLayout = findViewById(R.id.llNews);
        newsLayout.setVisibility(View.GONE);
        newsRecyclerView = findViewById(R.id.rvNews);

        radioChannelLayout = findViewById(R.id.llRadioChannel);
        radioChannelLayout.setVisibility(View.GONE);
        radioChannelList = findViewById(R.id.rvRadioChannel);
        radioChannelMore = findViewById(R.id.tvRadioChannel);

        tvChannelLayout = findViewById(R.id.llTvChannel);
        tvChannelLayout.setVisibility(View.GONE);
        tvChannelList = findViewById(R.id.rvTvChannel);
        tvChannelMore = findViewById(R.id.tvTvChannel);
    }

    /**
     * This second request reaches the screen only through setupNewsList, so any failure, including
     * a network error that the empty handler ignores, leaves the news row hidden.
     */
    public final void loadNewsFeed(String url, String newsApi) {
        RequestQueue queue = Volley.newRequestQueue(this);

        // Created outside the callback and filled inside it; a missing key in any one item aborts
        // the loop, so no topics are shown at all.
        List<NewsTopic> newsTopics = new ArrayList<>();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {

                        try {
                            JSONObject jObjResult = object.getJSONObject("result");
                            JSONArray itemsArray = jObjResult.getJSONArray("items");

                            for (int i = 0; i < itemsArray.length(); i++) {
                                JSONObject jObj = itemsArray.getJSONObject(i);
                                NewsTopic item = new NewsTopic();
                                item.setTitle(jObj.getString("title"));
                                item.setItemId(jObj.getString("item_id"));
                                newsTopics.add(item);
                            }

                            if (newsTopics.size() != 0) {
                                setupNewsList(newsTopics, newsApi);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Add the request to the RequestQueue
        queue.add(request);
    }

    /**
     * Reads "podcast.lan" as strings, converting each element with toString so non-string values
     * come through as text. The "link" value is read only when at least one language exists, and
     * both go to the language adapter.
     */
    public void setupPodcastLanguages(JSONObject object) {
        List<String> podCastLanguages = new ArrayList<>();

        try {
            JSONObject jObjPodcast = object.getJSONObject("podcast");
            JSONArray itemsArray = jObjPodcast.getJSONArray("lan");

            for (int i = 0; i < itemsArray.length(); i++) {
                podCastLanguages.add(itemsArray.get(i).toString());
                Log.e("langiage", "items: " + itemsArray.get(i).toString() + "\n");
            }

            if (podCastLanguages.size() != 0) {
                String api = jObjPodcast.getString("link");
                setupPodcastLanguageList(podCastLanguages, api);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most the first ten "rd" entries: 25 entries give 10, and 4 give 4. An entry missing
     * "name", "icon" or "link" throws and aborts the whole row, since the list is shown only after
     * the loop. The "link" value is stored as the channel's video URL.
     */
    public void setupRadioChannels(JSONObject object) {
        List<RadioChannel> radioList = new ArrayList<>();

        try {
            JSONArray itemsArray = object.getJSONArray("rd");

            for (int i = 0; i < Math.min(10, itemsArray.length()); i++) {
                JSONObject jObj = itemsArray.getJSONObject(i);
                RadioChannel item = new RadioChannel();
                item.setTitle(jObj.getString("name"));
                item.setImageUrl(jObj.getString("icon"));
                item.setVideoUrl(jObj.getString("link"));
                radioList.add(item);
                Log.e("langiage", "items: " + itemsArray.get(i).toString() + "\n");
            }

            if (radioList.size() != 0) {
                setupRadioChannelList(radioList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses at most the first ten "tv" entries into tvChannels, then copies the ones that pass
     * the filter into filteredTvChannels. The row is shown whenever any entry was parsed, even if
     * none passes, which gives a visible but empty row. JSON errors are swallowed without logging
     * and leave the row hidden.
     */
    public void setupTvChannels(JSONObject object, String scheduleUrl, String imageUrl) {


        try {
            JSONArray itemsArray = object.getJSONArray("tv");

            for (int i = 0; i < Math.min(10, itemsArray.length()); i++) {
                JSONObject jObj = itemsArray.getJSONObject(i);

                String data = jObj.getString("name");
                Log.e("jasonData", "data: " + data);
                Log.e("loadTvChannel", "stat: " + jObj.keys());

                Log.e("loadTvChannel", "type: " + jObj.keys());

                parseTvChannel(jObj);
            }

            if (tvChannels.size() != 0) {
                Log.e("listSize", "first size: " + tvChannels.size());
                for (int i = 0; i < tvChannels.size(); i++) {
                    TvChannel channel = tvChannels.get(i);

                    // A channel is kept only when all three hold: empty link, player equal to -5,
                    // and empty server. For example, link "", player -5 and server "" is kept,
                    // while the same channel with player 0 is dropped.
                    if (channel.getLink().isEmpty() && channel.getPlayer() == -5 && channel.getServer().isEmpty()) {
                        filteredTvChannels.add(channel);
                    }
                }

                setupTvChannelList(filteredTvChannels, scheduleUrl, imageUrl);
            }

        } catch (JSONException e) {
        }

    }

    /**
     * Builds one TvChannel by walking the entry's keys rather than reading fixed fields, so absent
     * keys are left unset and unknown keys are ignored. The channel is added to tvChannels even
     * when some of its fields failed to parse.
     */
    public final void parseTvChannel(JSONObject jObj) {

        Iterator<String> firstKeys = jObj.keys();
        TvChannel channel = new TvChannel();

        while (firstKeys.hasNext()) {
            String key = firstKeys.next();
            try {
                String value = jObj.getString(key);
                if (value.equals(JSONObject.NULL)) {

                } else {
                    Log.e("key", key);
                    String value1 = jObj.getString(key);
                    Log.e("value", "" + value1);

                    try {
                        if (key.equals("name")) {
                            channel.setName(jObj.getString(key));
                        } else if (key.equals("icon")) {
                            channel.setIcon(jObj.getString(key));
                        } else if (key.equals("link")) {
                            channel.setLink(jObj.getString(key));
                        } else if (key.equals("player")) {
                            // "player", "jid" and "type" are read with getInt. A value that can't
                            // be read as an int throws into the inner catch, so only that field is
                            // skipped and the loop goes on with the next key.
                            channel.setPlayer(jObj.getInt(key));
                        } else if (key.equals("stat")) {
                            channel.setStat(jObj.getString(key));
                        } else if (key.equals("jid")) {
                            channel.setJid(jObj.getInt(key));
                        } else if (key.equals("cat")) {
                            channel.setCategory(jObj.getString(key));
                        } else if (key.equals("lan")) {
                            channel.setLanguage(jObj.getString(key));
                        } else if (key.equals("server")) {
                            channel.setServer(jObj.getString(key));
                        } else if (key.equals("type")) {
                            channel.setType(jObj.getInt(key));
                        } else if (key.equals("vpn")) {
                            channel.setVpn(jObj.getString(key));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable ex) {
                // Any other failure for a key is logged with the key and, if it can still be read,
                // its value; the next key is processed as usual.
                try {
                    Log.e("key", key);
                    String value = jObj.getString(key);
                    Log.e("value", "" + value);
                } catch (Exception ex2) {
                }
                ex.printStackTrace();
            }
        }
        tvChannels.add(channel);
    }


    /**
     * Each row setup makes its own horizontal layout manager, because a layout manager can be
     * attached to only one RecyclerView.
     */
    public final void setupNewsList(List<NewsTopic> list, String newsApi) {
        newsLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        newsRecyclerView.setLayoutManager(layoutManager);

        NewsTopicAdapter adapter = new NewsTopicAdapter(RadioHomeActivity.this, list, newsApi);
        newsRecyclerView.setAdapter(adapter);
    }

    /**
     * "api" is the podcast "link" value, passed together with the languages to the adapter.
     */
    public final void setupPodcastLanguageList(List<String> list, String api) {
        podcastLanguageLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        podcastLanguageList.setLayoutManager(layoutManager);

        PodcastLanguageAdapter adapter = new PodcastLanguageAdapter(RadioHomeActivity.this, list, api);
        podcastLanguageList.setAdapter(adapter);
    }

    public final void setupRadioChannelList(List<RadioChannel> list) {
        radioChannelLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        radioChannelList.setLayoutManager(layoutManager);

        RadioChannelAdapter adapter = new RadioChannelAdapter(RadioHomeActivity.this, list, true);
        radioChannelList.setAdapter(adapter);

        // The "more" handler is set here rather than in initViews, so the link does nothing until
        // the row has data.
        radioChannelMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above the target if it is already
                // in the task.
                startActivity(new Intent(RadioHomeActivity.this, AllRadioChannelActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public final void setupTvChannelList(List<TvChannel> list, String scheduleApi, String imageUrl) {
        Log.e("list", "size: " + list.size());
        tvChannelLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
        );
        tvChannelList.setLayoutManager(layoutManager);

        // scheduleApi and imageUrl are the "schURL" and "imageURL" values from the home response.
        TvChannelAdapter adapter = new TvChannelAdapter(RadioHomeActivity.this, list, scheduleApi, imageUrl, true);
        tvChannelList.setAdapter(adapter);

        tvChannelMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RadioHomeActivity.this, AllTvChannelActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back, whether from the system key or ivBack, goes to AdManager rather than the default
        // finish.
        AdManager.handleBackPressed(this);
    }
}
