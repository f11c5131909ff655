/*
 * Plays a live HLS TV stream with ExoPlayer and shows a program schedule fetched as JSON beside
 * it. onCreate binds the views, sets up the fullscreen toggle and reads the launch extras. A
 * non-empty jid is used as the schedule URL for loadSchedule. link is either played directly by
 * playStream or, when isServer is set, fetched first with Volley so that the response body is
 * played. playStream builds the player and registers listeners that restart it on errors, manage
 * keep-screen-on and hide the progress bar once video is enabled. The player is stopped in onStop,
 * prepared again in onStart and released in onDestroy, while loadSchedule parses each epg entry
 * into the shared programs list for a RecyclerView.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.quaneria.videoplayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.NativeAdHelper;
import unnamed.Program;
import unnamed.ProgramAdapter;
import com.google.android.exoplayer2.Timeline;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Format;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class TvPlayerActivity extends BaseActivity  implements VideoRendererEventListener {

    /**
     * Null until playStream runs. Every lifecycle method checks for null, because the server
     * lookup can finish after onStart or never.
     */
    public SimpleExoPlayer player;
    public RecyclerView scheduleList;
    public ProgressBar progressBar;
    /**
     * parseProgram only appends to this list, in response order. showSchedule receives it as its
     * argument.
     */
    public List<Program> programs = new ArrayList<>();
    public PlayerView playerView;
    /**
     * Assigned in onCreate rather than bindViews. playStream's touch listener shows it and a timer
     * hides it again.
     */
    public ImageButton fullscreenButton;
    public LinearLayout loadingLayout;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tv_player);

        bindViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeBannerAd(this, findViewById(R.id.nativeBannerContainer),
                findViewById(R.id.adsCard));
        fullscreenButton = (ImageButton)findViewById(R.id.btnfullscreen);
        progressBar = findViewById(R.id.progressBar);
        // Stays visible until the analytics listener reports that video is enabled; nothing else
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the current configuration: landscape requests portrait, and any other
                // orientation requests landscape.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // Hide the system bars once the rotation has settled
                    new CountDownTimer(2000,1000){
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            // IMMERSIVE_STICKY exists only from KitKat on, so older versions keep
                            // just the fullscreen window flag set in onCreate.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        }
                    }.start();

                }
            }
        });
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            // getString with an empty-string default means a missing jid skips the schedule;
            // imageUrl is passed on as given and may be null.
            if(!bundle.getString("jid", "").isEmpty()){
                loadSchedule(bundle.getString("jid"),bundle.getString("imageUrl"));
            }
            // getBoolean defaults to false, so a missing isServer plays link directly.
            if (bundle.getBoolean("isServer")) {
                // The link points to a server that returns the actual stream URL
                StringRequest stringRequest = new StringRequest(Request.Method.GET, bundle.getString("link"),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("onResponse", response);
                                // An answer after the screen has gone makes no player; one while
                                // it is stopped makes a stopped player that onStart prepares.
                                if (isDestroyed()) {
                                    return;
                                }
                                // The whole response body is taken as the stream URL, unchanged.
                                playStream(response);
                                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    player.stop();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed lookup is only logged; no player is built, so the progress bar
                        // stays visible.
                        Log.d("error", error.toString());
                    }
                });
                // Each request gets its own newly created request queue.
                Volley.newRequestQueue(this).add(stringRequest);

            } else {
                // Here the player is built synchronously during onCreate, before onStart, so
                // onStart's prepare runs on a player that is already prepared.
                playStream(bundle.getString("link"));
            }

        }

    }

    /** A player stopped in onStop is prepared again, so playback goes on where it was left. */
    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            player.prepare();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // stop keeps the player object; only onDestroy releases it, which is what lets onStart
            // prepare it again.
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
    /**
     * Builds a new player on each call; it is called once per activity, either from onCreate or
     * from the server response.
     */
    public final void playStream(String streamUrl) {
        Uri uri = Uri.parse(streamUrl);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // Adaptive selection lets the track selector move between the HLS playlist's variants as
        // bandwidth changes.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView = new SimpleExoPlayerView(this);
        playerView = (SimpleExoPlayerView)findViewById(R.id.player_view);
        playerView.setUseController(true);
        playerView.requestFocus();
        // Binding the player to the view from the layout is what shows the video and the built-in
        // controller.
        playerView.setPlayer(player);
        String userAgent = Util.getUserAgent(TvPlayerActivity.this, getPackageName());
        // Requests go out with a user agent built from the package name.
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(TvPlayerActivity.this, userAgent);
        // The HLS factory treats the URI as an HLS playlist whatever its extension.
        MediaSource mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
        // Preparing with the source starts loading at once; playWhenReady is set to true further
        // down, so playback begins once enough is buffered.
        player.prepare(mediaSource);
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch shows the button; returning false below lets PlayerView still handle
                // the touch itself.
                if (fullscreenButton.getVisibility() == View.GONE) {
                    fullscreenButton.setVisibility(View.VISIBLE);
                }
                // Hide the fullscreen button again after a few seconds
                new CountDownTimer(5000,1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        fullscreenButton.setVisibility(View.GONE);
                    }
                }.start();
                return false;
            }
        });

        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.v("TAG", "Listener-onTracksChanged... ");
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int state) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.v("TAG", "Listener-onPlayerError...");
                // Restart playback from the same source
                player.stop();
                // The MediaSource captured from playStream is reused, so an error retries the same
                // URI, and playWhenReady keeps it playing once ready.
                player.prepare(mediaSource);
                player.setPlayWhenReady(true);
            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.v("TAG", "Listener-onPlayerStateChanged..." + playbackState + "|||isDrawingCacheEnabled():" + playerView.isDrawingCacheEnabled());
                // Keep the screen on only while playback is active (states 1 and 4 are not)
                if (playbackState == 1 || playbackState == 4 || !playWhenReady) {

                    playerView.setKeepScreenOn(false);
                } else
                {
                    playerView.setKeepScreenOn(true);
                }
            }
        });
        player.setPlayWhenReady(true);
        // The analytics callback forwards to this activity's own onVideoEnabled, which is how the
        // progress bar gets hidden.
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onVideoEnabled(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
                TvPlayerActivity.this.onVideoEnabled(decoderCounters);
            }
        });

    }
    /**
     * The empty callbacks are required by VideoRendererEventListener; onVideoEnabled is the only
     * one here that does any work.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onVideoInputFormatChanged(Format format) {

    }

    @Override
    public void onVideoEnabled(DecoderCounters decoderCounters) {
        // Reached only through the analytics listener registered in playStream.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onVideoDisabled(DecoderCounters decoderCounters) {

    }

    @Override
    public void onVideoDecoderInitialized(String s, long l, long l1) {

    }

    @Override
    public void onDroppedFrames(int i, long l) {

    }

    @Override
    public void onRenderedFirstFrame(Object surface, long renderTimeMs) {

    }

    @Override
    public void onBackPressed() {
        // In landscape, back only returns to portrait; a second back in portrait goes to
        // AdManager.
        int orientation = getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            AdManager.handleBackPressed(this);
        }
    }

    public void bindViews() {
        scheduleList = findViewById(R.id.rvSchedule);
        loadingLayout = findViewById(R.id.llLoading);
        // The loading row is shown here and hidden only by loadSchedule's callbacks.
        loadingLayout.setVisibility(View.VISIBLE);
        noDataView = findViewById(R.id.tvNoData);
    }

    public final void loadSchedule(String id, String imageUrl) {


        // The id extra is used as the full request URL, unchanged.
        String url = id;
        Log.e("basePath", "url: " + url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getJSONArray throws when epg is missing or is not an array; the
                            // catch then skips the schedule but still hides the loading row below.
                            JSONArray jsonArray = response.getJSONArray("epg");
                            // Entries are parsed in index order, so programs keeps the server's
                            // order.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jobj = jsonArray.getJSONObject(i);
                                parseProgram(jobj);

                            }
                            // An empty epg sets no adapter and shows no no-data text; only the
                            // error listener shows that text.
                            if (programs.size() != 0) {
                                showSchedule(programs, imageUrl);
                            }
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley sends both network failures and a body that cannot be parsed as a JSON
                // object to this listener.
                Log.e("basePath", "url: " + error.getMessage());
                loadingLayout.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText(getString(R.string.no_data_found));
            }
        });
        Volley.newRequestQueue(this).add(jsonObjectRequest);

        Log.e("basePath", "url: add");

    }

    public final void showSchedule(List<Program> programs, String imageUrl) {
        // A new layout manager and adapter are set on each call; the parameter hides the field,
        // but loadSchedule passes the field itself.
        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        ProgramAdapter adapterChannel = new ProgramAdapter(this, programs, imageUrl);
        scheduleList.setAdapter(adapterChannel);
    }

    public final void parseProgram(JSONObject jobj) {
        // Walks the keys in the order JSONObject gives them and fills one Program; keys not
        // matched below are ignored.
        Iterator<String> iterator = jobj.keys();
        Program program = new Program();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // Null values are skipped, so this method leaves that Program property untouched.
                if (jobj.isNull(key)) {
                    continue;
                }

                Log.e("key", key);
                Log.e("value", jobj.getString(key) + "");
                try {
                    // The typed getters coerce where org.json allows, so a string "42" for
                    // duration is read as 42. A value that cannot be coerced throws JSONException,
                    // which is caught below, and only that key is lost.
                    if (key.equals("srno")) {
                        program.setSrno(jobj.getLong(key));
                    } else if (key.equals("showId")) {
                        program.setShowId(jobj.getString(key));
                    } else if (key.equals("showtime")) {
                        program.setShowtime(jobj.getString(key));
                    } else if (key.equals("showname")) {
                        program.setShowname(jobj.getString(key));
                    } else if (key.equals("description")) {
                        program.setDescription(jobj.getString(key));
                    } else if (key.equals("director")) {
                        program.setDirector(jobj.getString(key));
                    } else if (key.equals("starCast")) {
                        program.setStarCast(jobj.getString(key));
                    } else if (key.equals("duration")) {
                        program.setDuration(jobj.getInt(key));
                    } else if (key.equals("endtime")) {
                        program.setEndtime(jobj.getString(key));
                    } else if (key.equals("showCategory")) {
                        program.setShowCategory(jobj.getString(key));
                    } else if (key.equals("showGenre")) {
                        // Genre and keyword arrays are copied element by element as strings, so a
                        // number in the array becomes its text.
                        List<String> list = new ArrayList<>();
                        JSONArray gArray = jobj.getJSONArray(key);
                        for (int j = 0; j < gArray.length(); j++) {
                            list.add(gArray.get(j).toString());
                        }
                        program.setShowGenre(list);
                    } else if (key.equals("episodeNum")) {
                        program.setEpisodeNum(jobj.getInt(key));
                    } else if (key.equals("willRepeat")) {
                        program.setWillRepeat(jobj.getBoolean(key));
                    } else if (key.equals("episodeDesc")) {
                        program.setEpisodeDesc(jobj.getString(key));
                    } else if (key.equals("isCatchupAvailable")) {
                        program.setCatchupAvailable(jobj.getBoolean(key));
                    } else if (key.equals("twitterHandle")) {
                        program.setTwitterHandle(jobj.getString(key));
                    } else if (key.equals("keywords")) {
                        List<String> list = new ArrayList<>();
                        JSONArray jArray = jobj.getJSONArray(key);
                        for (int j = 0; j < jArray.length(); j++) {
                            list.add(jArray.get(j).toString());
                        }
                        program.setKeywords(list);
                    } else if (key.equals("premiumText")) {
                        program.setPremiumText(jobj.getString(key));
                    } else if (key.equals("isCam")) {
                        program.setIsCam(jobj.getInt(key));
                    } else if (key.equals("pcr")) {
                        program.setPcr(jobj.getString(key));
                    } else if (key.equals("channelId")) {
                        program.setChannelId(jobj.getInt(key));
                    } else if (key.equals("startTime")) {
                        program.setStartTime(jobj.getInt(key));
                    } else if (key.equals("showLanguageId")) {
                        program.setShowLanguageId(jobj.getInt(key));
                    } else if (key.equals("showCategoryId")) {
                        program.setShowCategoryId(jobj.getInt(key));
                    } else if (key.equals("renderImage")) {
                        program.setRenderImage(jobj.getBoolean(key));
                    } else if (key.equals("episodeThumbnail")) {
                        program.setEpisodeThumbnail(jobj.getString(key));
                    } else if (key.equals("episodePoster")) {
                        program.setEpisodePoster(jobj.getString(key));
                    } else if (key.equals("isLiveAvailable")) {
                        program.setLiveAvailable(jobj.getBoolean(key));
                    } else if (key.equals("canRecord")) {
                        program.setCanRecord(jobj.getBoolean(key));
                    } else if (key.equals("canRecordStb")) {
                        program.setCanRecordStb(jobj.getBoolean(key));
                    } else if (key.equals("stbCatchupAvailable")) {
                        program.setStbCatchupAvailable(jobj.getBoolean(key));
                    } else if (key.equals("isDownloadable")) {
                        program.setDownloadable(jobj.getBoolean(key));
                    } else if (key.equals("startEpoch")) {
                        program.setStartEpoch(jobj.getLong(key));
                    } else if (key.equals("endEpoch")) {
                        program.setEndEpoch(jobj.getLong(key));
                    } else if (key.equals("channelName")) {
                        program.setChannelName(jobj.getString(key));
                    } else if (key.equals("isPremium")) {
                        program.setPremium(jobj.getBoolean(key));
                    } else if (key.equals("showGenreId")) {
                        program.setShowGenreId(jobj.getInt(key));
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            } catch (Throwable t) {
                // Reached for anything the inner catch did not handle; it logs the key and value
                // again, and the inner try keeps that logging from throwing.
                try {
                    Log.e("key", key);
                    Log.e("value", jobj.getString(key) + "");
                } catch (Exception ee) {

                }
                t.printStackTrace();
            }
        }
        // The Program is added even if every key failed, so each epg entry yields exactly one list
        // item.
        programs.add(program);
    }

}
