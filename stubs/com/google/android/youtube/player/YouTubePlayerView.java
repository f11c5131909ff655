package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API (not served): initialize answers at once with a
 * player that records the video it is asked to cue or load, and shows its id and
 * whether it plays.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    private String videoId;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String id) {
                videoId = id;
                setText("YouTube video " + id);
            }

            @Override
            public void loadVideo(String id) {
                cueVideo(id);
                play();
            }

            @Override
            public void play() {
                setText("YouTube video " + videoId + " playing");
            }

            // Ignored here, so the style never changes.
            @Override
            public void setPlayerStyle(PlayerStyle style) {
            }
        }, false);
    }
}
