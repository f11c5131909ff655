/*
 * Plays one podcast at a time from a list passed in the launching intent, starting at the "pos"
 * index. playPodcast tears down the current MediaPlayer, loads the item's image and description,
 * and prepares a new player that starts itself when ready. Next and previous move currentIndex
 * with wrap-around and call playPodcast again. resumePlayer and pausePlayer swap the play and
 * pause buttons, and onDestroy releases the player.
 */
package com.quaneria.videoplayer.activities.radiochannel;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quaneria.videoplayer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.BaseActivity;
import com.bumptech.glide.Glide;
import unnamed.NativeAdHelper;
import unnamed.PodcastItem;

public class PodcastPlayActivity extends BaseActivity {

    public TextView descText;
    /**
     * Index into podcasts of the item now playing; the next and previous handlers keep it within
     * the list.
     */
    public int currentIndex = 0;
    public ImageView iconView, previousButton, nextButton, playButton, pauseButton;

    /**
     * Null until the first playPodcast call and again after onDestroy; replaced on every track
     * change.
     */
    public MediaPlayer mediaPlayer;
    public List<PodcastItem> podcasts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_radio_play);
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.podcast));

        // initViews must run before playPodcast below, which writes to the views it finds.
        initViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadBannerAds(this);
        NativeAdHelper.showNativeAd(this, findViewById(R.id.nativeContainer));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The start index is used as given; playPodcast does not range-check it, so it must be
            // a valid index into the list.
            currentIndex = bundle.getInt("pos", 0);
            podcasts = (List<PodcastItem>) getIntent().getSerializableExtra("data");
            if (podcasts.size() != 0) {
                playPodcast(currentIndex);
            }


            // The navigation handlers are attached only when the intent carries extras.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last item wraps to the first: with 3 podcasts, index 2 goes to 0.
                    if (currentIndex == podcasts.size() - 1) {
                        currentIndex = 0;
                    } else {
                        currentIndex = currentIndex + 1;
                    }
                    playPodcast(currentIndex);
                }
            });

            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first item wraps to the last: with 3 podcasts, index 0 goes to 2.
                    if (currentIndex == 0) {
                        currentIndex = podcasts.size() - 1;
                    } else {
                        currentIndex = currentIndex - 1;
                    }
                    playPodcast(currentIndex);
                }
            });
        }
    }

    public void initViews() {
        iconView = findViewById(R.id.ivIcon);
        descText = findViewById(R.id.tvDesc);
        playButton = findViewById(R.id.ivPlay);
        pauseButton = findViewById(R.id.ivPause);
        previousButton = findViewById(R.id.ivPreviews);
        nextButton = findViewById(R.id.ivNext);

        // Add back button click handler
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Does nothing unless a player exists and is playing, so repeated taps leave the buttons as
     * they are.
     */
    public final void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Also serves as the prepared callback, so playback starts on its own once a new source is
     * ready; it then hides play and shows pause.
     */
    public final void resumePlayer() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    public final void playPodcast(int podcastPosition) {
        // An empty list returns before indexing, which also covers the -1 the previous handler
        // produces for an empty list.
        if (podcasts.isEmpty()) {
            return;
        }
        // get throws for a position outside the list.
        PodcastItem item = podcasts.get(podcastPosition);

        // The old player is reset and released before a new one is made, so two streams never
        // overlap. reset() is allowed in every state, also while preparing.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        Glide.with(PodcastPlayActivity.this).load(item.getImageUrl()).
                centerCrop().placeholder(R.color.pastelBlueDark)
                .into(iconView);

        descText.setSelected(true);
        descText.setText(item.getDescription());

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(item.getAudioUrl());
            // The source is prepared in the background; resumePlayer starts playback once it is
            // ready, and a source that fails to load shows a message.
            mediaPlayer.setOnPreparedListener(player -> resumePlayer());
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                Toast.makeText(this, R.string.somthing_want_wrong, Toast.LENGTH_SHORT).show();
                return true;
            });
            mediaPlayer.prepareAsync();

            // These handlers are attached again on every call, but they go through resumePlayer
            // and pausePlayer, which read the field, so they always act on the newest player.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resumePlayer();
                }
            });

            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pausePlayer();
                }
            });
        } catch (IOException e) {
            // If setDataSource fails, a message is shown and mediaPlayer stays as the new,
            // unprepared instance.
            e.printStackTrace();
            Toast.makeText(this, R.string.somthing_want_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the last player so its stream and native resources do not outlive the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
