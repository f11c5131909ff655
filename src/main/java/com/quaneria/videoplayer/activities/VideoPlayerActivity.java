package com.quaneria.videoplayer.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quaneria.videoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.RecordItem;

/**
 * Plays a list of local videos from a position (extras "list" and "position"), on to the next one
 * at the end of each. The list may hold empty ad slots, which are skipped. A new intent brings a
 * new list.
 */
public class VideoPlayerActivity extends BaseActivity {
    public SimpleExoPlayer player;
    public List<File> files = new ArrayList<>();
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        titleView = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                showTitle();
            }
        });
        play(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        play(intent);
    }

    /** The files of the list, without the ad slots. */
    protected List<File> filesOf(List<?> list) {
        List<File> found = new ArrayList<>();
        for (Object item : list) {
            if (item != null) {
                found.add(new File(((RecordItem) item).getPath()));
            }
        }
        return found;
    }

    private void play(Intent intent) {
        List<?> list = (List<?>) intent.getSerializableExtra("list");
        int position = intent.getIntExtra("position", 0);
        files = filesOf(list);
        // The position counts the ad slots before it; the player's list has none.
        int start = filesOf(list.subList(0, position)).size();
        List<MediaItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(MediaItem.fromUri(Uri.fromFile(file)));
        }
        player.setMediaItems(items, start, 0);
        player.prepare();
        player.play();
        showTitle();
    }

    private void showTitle() {
        if (player.getCurrentWindowIndex() < files.size()) {
            titleView.setText(files.get(player.getCurrentWindowIndex()).getName());
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
