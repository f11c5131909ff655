/*
 * Plays internet radio channels passed in the launch intent, one at a time, through a single
 * MediaPlayer. onCreate reads the start index and the channel list and plays that channel. It also
 * wires next and previous buttons, which move the shared position index with wrap-around and then
 * call playChannel. playChannel tears down any current player, shows the channel's image and
 * title, and prepares the new stream in the background. Its prepared listener calls startPlayback,
 * and the play and pause buttons switch between startPlayback and pausePlayback. onDestroy
 * releases whatever player is left.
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
import unnamed.NativeAdHelper;
import unnamed.RadioChannel;
import com.bumptech.glide.Glide;

public class RadioPlayActivity extends BaseActivity {
    /**
     * Index into channels of the channel now playing; the next and previous handlers change it and
     * pass it to playChannel.
     */
    public int position = 0;
    public ImageView playButton, pauseButton, nextButton, previewButton, iconView;
    public TextView descView;
    /**
     * Replaced by the intent's list in onCreate; with no extras it stays empty, so playChannel
     * returns at once.
     */
    public List<RadioChannel> channels = new ArrayList<>();
    /**
     * Null until the first channel plays and right after each release; every method that uses it
     * checks for null first.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_radio_play);
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.live_radio));

        bindViews();
        AdManager.loadInterstitialAd(this);
        AdManager.loadInterstitialAd(this);
        NativeAdHelper.showNativeAd(this, findViewById(R.id.nativeContainer));
        // Without extras nothing plays and the next and previous buttons get no listeners.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("pos", 0);
            channels = (List<RadioChannel>) getIntent().getSerializableExtra("data");
            if (channels.size() != 0) {
                playChannel(position);
            }
            nextButton.setOnClickListener(v -> {
                // Wraps forward: with 5 channels, position 4 goes back to 0, otherwise it steps up
                // by one.
                if (position == channels.size() - 1) {
                    position = 0;
                    playChannel(position);
                } else {
                    position++;
                    playChannel(position);
                }
            });

            previewButton.setOnClickListener(v -> {
                // Wraps backward: with 5 channels, position 0 goes to 4, otherwise it steps down
                // by one.
                if (position == 0) {
                    position = channels.size() - 1;
                    playChannel(position);
                } else {
                    position--;
                    playChannel(position);
                }
            });
        }
    }

    /**
     * position must be a valid index into channels, which plays nothing while empty. The old player
     * is always released before a new one is built, so at most one MediaPlayer exists. The stream
     * is prepared in the background and starts once it is ready.
     */
    public final void playChannel(int position) {
        if (channels.isEmpty()) {
            return;
        }
        RadioChannel radioChannel = channels.get(position);
        // The field is nulled after release, so startPlayback, pausePlayback and onDestroy never
        // touch a released instance. reset() is allowed in every state, also while preparing.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Glide loads the channel image into the icon in the background, showing the placeholder
        // colour until the image arrives.
        Glide.with(this)
                .load(radioChannel.getImageUrl())
                .centerCrop()
                .placeholder(R.color.pastelBlueDark)
                .into(iconView);
        descView.setSelected(true);
        descView.setText(radioChannel.getTitle());
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(radioChannel.getVideoUrl());
            mediaPlayer.setOnPreparedListener(player -> startPlayback());
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                Toast.makeText(this, R.string.somthing_want_wrong, Toast.LENGTH_SHORT).show();
                return true;
            });
            mediaPlayer.prepareAsync();
            // Both buttons are rebound on every channel change; they act on whatever player the
            // field holds when tapped.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPlayback();
                }
            });
            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pausePlayback();
                }
            });

        } catch (IOException exception) {
            exception.printStackTrace();
            Toast.makeText(this, R.string.somthing_want_wrong, Toast.LENGTH_SHORT).show();
        }
    }


    public final void startPlayback() {
        // The isPlaying guard makes a repeated tap, or the prepared callback after a tap, a no-op,
        // so the button swap happens once.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    public final void pausePlayback() {
        // Pausing is only possible while playing; otherwise the buttons keep their current
        // visibility.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    public void bindViews() {
        iconView = findViewById(R.id.ivIcon);
        descView = findViewById(R.id.tvDesc);
        playButton = findViewById(R.id.ivPlay);
        pauseButton = findViewById(R.id.ivPause);
        previewButton = findViewById(R.id.ivPreviews);
        nextButton = findViewById(R.id.ivNext);

        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Back, from the key or the ivBack view, is handed to AdManager instead of calling super.
        AdManager.handleBackPressed(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
