package com.quaneria.videoplayer.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.VideoPlayerActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.PlaylistDatabaseHelper;
import unnamed.PrefsHelper;
import unnamed.RecordItem;
import unnamed.VideoListAdapter;

/**
 * One playlist (extras "playlist", its name, and "thum", its first video): its videos, each with
 * its options, and a button that plays them all. The button hides once the list is empty.
 */
public class ViewPlaylistActivity extends BaseActivity {
    public static View playAllButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_playlist);
        String playlist = getIntent().getStringExtra("playlist");
        String thumbnail = getIntent().getStringExtra("thum");
        ((TextView) findViewById(R.id.tvTitle)).setText(playlist);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        if (thumbnail != null && !thumbnail.isEmpty()) {
            Glide.with(this).load(new File(thumbnail)).centerCrop().into((ImageView) findViewById(R.id.ivThumbnail));
        }
        List<RecordItem> videos = new PlaylistDatabaseHelper(this).getVideosByPlaylist(playlist);
        RecyclerView list = findViewById(R.id.rvVideos);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new VideoListAdapter(this, videos, true, true, PrefsHelper.getBoolean(PrefsHelper.DISPLAY_OPTION)));
        playAllButton = findViewById(R.id.btnPlayAll);
        playAllButton.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        playAllButton.setOnClickListener(v -> startActivity(new Intent(this, VideoPlayerActivity.class)
                .putExtra("list", (Serializable) videos)
                .putExtra("position", 0)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));
    }
}
