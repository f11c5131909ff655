/*
 * Lists playlists as rows and works in two modes chosen by the constructor. In browse mode a tap
 * opens ViewPlaylistActivity. When a video to add is supplied with an options dialog, a tap stores
 * that video in the tapped playlist through PlaylistDatabaseHelper, closes the dialog and shows a
 * toast. The more button builds an options sheet whose play entry starts VideoPlayerActivity with
 * the playlist's videos, and whose delete entry removes the playlist's rows, its name in
 * PlaylistManager and its row here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.VideoPlayerActivity;
import com.quaneria.videoplayer.playlist.ViewPlaylistActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.VideoViewHolder> {

    /**
     * When true and a video is given, a tap adds that video to the tapped playlist.
     */
    public boolean showPlaylistPicker = false;
    public Context context;
    public List<VideoFolder> videoFolders;
    /**
     * The video to add; it is null in browse mode, as PlaylistFragment passes it.
     */
    public RecordItem videoToAdd;
    /**
     * The sheet that opened this list to pick a playlist; it is dismissed after a video is added.
     */
    public OptionsDialog optionsDialog;
    /**
     * Both stores are created per adapter. Rows live in SQLite and names in shared preferences, so
     * delete updates both.
     */
    public PlaylistDatabaseHelper playlistStore;
    public PlaylistManager playlistManager;
    /**
     * These hold the views of the last sheet built by showOptions; bindDialogViews overwrites them
     * each time.
     */
    public LinearLayout llMxShare, llLockVideo, llShare, llProperties, llRename, llAddPlaylist, llDelete;

    public PlaylistAdapter(Context context, List<VideoFolder> folders, boolean showPlaylistPicker, RecordItem videoToAdd, OptionsDialog optionsDialog) {
        this.context = context;
        videoFolders = folders;
        this.showPlaylistPicker = showPlaylistPicker;
        this.videoToAdd = videoToAdd;
        this.optionsDialog = optionsDialog;
        playlistStore = new PlaylistDatabaseHelper(context);
        playlistManager = new PlaylistManager(context);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoFolder folder = videoFolders.get(position);
        // An empty path loads a flat grey ColorDrawable instead of a file, so a playlist with no
        // videos still gets a tile. The pale blue placeholder shows until either one loads.
        String thumbPath = folder.getThumbnailPath();
        (!thumbPath.isEmpty() ? Glide.with(context).load(new File(thumbPath))
                : Glide.with(context).load(new ColorDrawable(context.getResources().getColor(R.color.grayLight))))
                .centerCrop()
                .placeholder(R.color.pastelBlue)
                .into(holder.thumbnailView);
        holder.nameView.setText(folder.getName());
        // Counts are strings: "0" and "1" take the singular word and any other value the plural,
        // so "2" shows as "2 " followed by the videos string.
        if (folder.getVideoCount().equals("1") || folder.getVideoCount().equals("0")) {
            holder.sizeView.setText(folder.getVideoCount() + " " + context.getString(R.string.video));
        } else {
            holder.sizeView.setText(folder.getVideoCount() + " " + context.getString(R.string.videos));
        }
        // Playlist rows reuse the video row layout, so date and duration are hidden.
        holder.dateView.setVisibility(View.GONE);
        holder.durationView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Outside picker mode, a click adds to this playlist when an options dialog and a
            // video are attached; otherwise it opens the playlist screen.
            if (!showPlaylistPicker || videoToAdd == null) {
                // In browse mode this add path runs only when both a dialog and a video were
                // passed. The video's nine fields go to insertVideo in the order of its
                // parameters.
                if (optionsDialog != null && videoToAdd != null) {
                    playlistStore.insertVideo(folder.getName(), videoToAdd.getId(),
                            videoToAdd.getDisplayName(), videoToAdd.getTitle(),
                            videoToAdd.getPath(), videoToAdd.getDateSeconds(),
                            videoToAdd.getTimeMillis(), videoToAdd.getResolution(), videoToAdd.getSize());
                    optionsDialog.dismiss();
                    Toast.makeText(context, context.getString(R.string.video_added_to_playlist), Toast.LENGTH_SHORT).show();
                } else {
                    // The playlist name and its thumbnail path go as the "playlist" and "thum"
                    // extras. CLEAR_TOP closes anything above an existing ViewPlaylistActivity.
                    context.startActivity(new Intent(context, ViewPlaylistActivity.class)
                            .putExtra("playlist", folder.getName())
                            .putExtra("thum", folder.getThumbnailPath())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            } else {
                // Picker mode adds the video to this playlist. A second add of the same video
                // stores a second row, since the table has no uniqueness rule.
                playlistStore.insertVideo(folder.getName(), videoToAdd.getId(), videoToAdd.getDisplayName(),
                        videoToAdd.getTitle(), videoToAdd.getPath(), videoToAdd.getDateSeconds(),
                        videoToAdd.getTimeMillis(), videoToAdd.getResolution(), videoToAdd.getSize());
                optionsDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.video_added_to_playlist), Toast.LENGTH_SHORT).show();
            }

        });
        // The position bound here is the index that delete later removes from videoFolders.
        holder.moreButton.setOnClickListener(v -> showOptions(context, folder, position));
    }

    @Override
    public int getItemCount() {
        return videoFolders.size();
    }

    /**
     * Builds a fresh sheet for one playlist on each call: no title bar, a transparent window so
     * the layout's own background shows, and cancellable. setContentView must come before
     * bindDialogViews, or the lookups find nothing.
     */
    public final void showOptions(Context context, VideoFolder folder, int position) {
        OptionsDialog dialog = new OptionsDialog(context, R.style.BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_video_option);
        bindDialogViews(dialog);
        titleView.setText(folder.getName());
        // Only play-all and delete apply to a playlist; the other video actions are hidden.
        llLockVideo.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
        llProperties.setVisibility(View.GONE);
        llAddPlaylist.setVisibility(View.GONE);
        llRename.setVisibility(View.GONE);
        // An empty playlist has nothing to play, so play-all is hidden when the count is "0".
        if (folder.getVideoCount().equals("0")) {
            llMxShare.setVisibility(View.GONE);
        } else {
            llMxShare.setVisibility(View.VISIBLE);
        }
        llMxShare.setOnClickListener(v -> {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // The videos are read fresh from SQLite in insertion order and cast to Serializable to
            // travel as the "list" extra. Position 0 starts playback at the first video.
            intent.putExtra("list", (Serializable) playlistStore.getVideosByPlaylist(folder.getName()));
            intent.putExtra("position", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            dialog.dismiss();
        });
        llDelete.setOnClickListener(v -> {
            // Every row returned matches by name, so the first pass deletes all of them at once.
            // The list read again is then empty and the loop ends; for an empty playlist the loop
            // does nothing.
            for (int i = 0; i < playlistStore.getVideosByPlaylist(folder.getName()).size(); i++) {
                if (playlistStore.getVideosByPlaylist(folder.getName()).get(i).getPlaylist().equals(folder.getName())) {
                    playlistStore.deleteByPlaylistName(folder.getName());
                }
            }
            // The name is dropped from PlaylistManager after its rows, then the row is removed
            // here and the whole list is redrawn.
            playlistManager.removePlaylist(folder.getName());
            videoFolders.remove(position);
            notifyDataSetChanged();
            dialog.dismiss();
        });
        // Called after the content is set, so the sheet spans the full width with wrapped height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Must run after setContentView; each lookup returns null if the layout lacks that id.
     */
    public final void bindDialogViews(OptionsDialog dialog) {
        titleView = dialog.findViewById(R.id.tvTitle);
        llMxShare = dialog.findViewById(R.id.llMxShare);
        llLockVideo = dialog.findViewById(R.id.llLockVideo);
        llShare = dialog.findViewById(R.id.llShare);
        llRename = dialog.findViewById(R.id.llRename);
        LinearLayout llMxSearchSub = dialog.findViewById(R.id.llMxSearchSub);
        llProperties = dialog.findViewById(R.id.llProperties);
        llAddPlaylist = dialog.findViewById(R.id.llAddPlaylist);
        llDelete = dialog.findViewById(R.id.llDelete);
    }

    public TextView titleView;

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView, moreButton;
        public TextView durationView, nameView, sizeView, dateView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.ivThumbnail);
            durationView = itemView.findViewById(R.id.tvDuration);
            nameView = itemView.findViewById(R.id.tvName);
            sizeView = itemView.findViewById(R.id.tvSize);
            dateView = itemView.findViewById(R.id.tvDate);
            moreButton = itemView.findViewById(R.id.ivMore);
        }
    }
}
