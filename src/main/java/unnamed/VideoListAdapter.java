/*
 * Binds a list of video records to grid or list rows in a RecyclerView, loading thumbnails with
 * Glide and filling ad slots through NativeAdHelper. Tapping a row starts VideoPlayerActivity with
 * the whole list and the tapped position. The more button opens an options bottom sheet whose
 * actions lock (via LockClickListener), share, show properties, add to a playlist, rename or
 * delete the entry. The options sheet fills the shared view fields through bindOptionViews before
 * any listener is attached. Every removal goes through removeVideoAt, which edits videos and
 * notifies the RecyclerView so later rows are rebound with fresh positions. Playlist data comes
 * from two helpers built in the constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.VideoPlayerActivity;
import com.quaneria.videoplayer.playlist.ViewPlaylistActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the video list or grid. A null element in videos marks an ad slot and every other
 * element is a RecordItem. The option-dialog view fields below are rebound each time an options dialog
 * opens.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder pairs each with listMode to pick
     * one of four layouts.
     */
    private static final int CONTENT_TYPE = 0;
    private static final int AD_TYPE = 1;

    public Context context;
    /**
     * The constructor keeps the caller's list reference, so removeVideoAt changes the caller's
     * list too, and the same list object is handed to the player.
     */
    public List<RecordItem> videos;

    /**
     * These are valid only after bindOptionViews has run for the dialog being set up; opening
     * another options dialog repoints them.
     */
    public TextView titleView;
    public LinearLayout lockVideoLayout, shareLayout, renameLayout, propertiesLayout, addPlaylistLayout, deleteLayout;

    /**
     * listMode picks list layouts and NativeAdHelper.showNativeAd instead of grid layouts and
     * showGridNativeAd, and showDuration toggles the duration text. playlistMode hides the
     * add-to-playlist, lock and rename options and makes delete remove only the playlist row.
     */
    public boolean listMode = false;
    public boolean showDuration = false;
    public boolean playlistMode = false;

    /**
     * playlistHelper returns a playlist's videos and inserts or deletes video rows; playlistStore
     * supplies playlist names and registers new ones.
     */
    public PlaylistDatabaseHelper playlistHelper;
    public PlaylistManager playlistStore;

    public VideoListAdapter(Context context, List<RecordItem> videos, boolean playlistMode, boolean listMode, boolean showDuration) {
        this.context = context;
        this.videos = videos;
        this.playlistMode = playlistMode;
        this.listMode = listMode;
        this.showDuration = showDuration;
        playlistHelper = new PlaylistDatabaseHelper(context);
        playlistStore = new PlaylistManager(context);
    }

    @Override
    public int getItemViewType(int position) {
        return videos.get(position) == null ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Example: listMode false with a null entry inflates item_nativead_grid, while listMode
        // true with a record inflates item_video_list.
        if (!listMode) {
            if (viewType == AD_TYPE) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_nativead_grid, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_video_grid, parent, false);
            }
        } else {
            if (viewType == AD_TYPE) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_nativead_list, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_video_list, parent, false);
            }
        }
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        // Ad binding casts context to Activity, so an adapter that shows ads must be built with an
        // Activity context or this throws ClassCastException.
        if (getItemViewType(position) == AD_TYPE) {
            if (!listMode) {
                NativeAdHelper.showGridNativeAd((Activity) context, holder.nativeAdContainer, holder.promoView);
            } else {
                NativeAdHelper.showNativeAd((Activity) context, holder.nativeAdContainer);
            }
        } else {
            // The listeners below capture entry and position, and position keeps its value from
            // this bind until the row is rebound.
            final RecordItem entry = videos.get(position);
            // The same path is used to play, share, rename, lock and delete the item.
            Glide.with(context).load(new File(entry.getPath()))
                    .centerCrop()
                    .placeholder(R.color.pastelBlue)
                    .into(holder.thumbnailView);

            // Visibility is set on every bind because recycled holders keep the previous row's
            // state.
            if (showDuration) {
                holder.durationView.setVisibility(View.VISIBLE);
            } else {
                holder.durationView.setVisibility(View.GONE);
            }

            holder.nameView.setText(entry.getTitle());
            holder.durationView.setText(VideoLibrary.formatDuration(entry.getTimeMillis()));
            holder.dateView.setText(VideoLibrary.formatShortDate(entry.getDateSeconds()));
            holder.sizeView.setText(entry.getSize());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player only when the path contains none of .jpg, .jpeg or .png
                    // anywhere. The test is a case-sensitive substring match, so clip.mp4 plays
                    // and photo.jpg does nothing on tap.
                    if (!entry.getPath().contains(".jpg") && !entry.getPath().contains(".jpeg") && !entry.getPath().contains(".png")) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        // The whole list, null ad slots included, is sent with the position, so
                        // the player gets an index into the same list; the cast needs the runtime
                        // list to be Serializable.
                        intent.putExtra("list", (Serializable) videos);
                        intent.putExtra("position", position);
                        // With FLAG_ACTIVITY_SINGLE_TOP, a player already on top of the task
                        // receives the intent instead of a new instance being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);
                    }
                }
            });

            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showOptions(VideoListAdapter.this, context, entry, position);
                }
            });
        }
    }

    /**
     * Static entry point that forwards to the instance method on the given adapter;
     * showAddToPlaylist works the same way.
     */
    public static void showOptions(VideoListAdapter adapter, Context context, RecordItem entry, int position) {
        adapter.showOptionsDialog(context,entry,position);
    }

    public final void showOptionsDialog(Context context, RecordItem entry, int position) {
        final OptionsDialog videoOptionsDialog = new OptionsDialog(context, R.style.BottomSheetDialog);
        videoOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        videoOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        videoOptionsDialog.setCancelable(true);
        videoOptionsDialog.setContentView(R.layout.dialog_video_option);

        // Must follow setContentView, since the lookups search the dialog's inflated layout. It
        // must also precede the listeners below, which are set on the fields it fills.
        bindOptionViews(videoOptionsDialog);
        titleView.setText(entry.getTitle());

        // Only share, properties and delete remain among the wired actions in playlist mode.
        if (playlistMode) {
            addPlaylistLayout.setVisibility(View.GONE);
            lockVideoLayout.setVisibility(View.GONE);
            renameLayout.setVisibility(View.GONE);
        }

        // Lock handling is in LockClickListener, which gets this adapter, the entry, its position
        // and the dialog.
        lockVideoLayout.setOnClickListener(new LockClickListener(this, context, entry, position, videoOptionsDialog));
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLibrary.shareVideo(context, entry.getDisplayName(), entry.getPath());
                videoOptionsDialog.dismiss();
            }
        });
        propertiesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertiesHelper.showProperties(context, entry);
                videoOptionsDialog.dismiss();
            }
        });
        addPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-to-playlist sheet is built and shown before this options sheet is
                // dismissed.
                showAddToPlaylist(VideoListAdapter.this, context, entry);
                videoOptionsDialog.dismiss();
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (playlistMode) {
                    // Only the playlist database row is removed, matched by video id. The file is
                    // not touched.
                    playlistHelper.deleteByVideoId(entry.getId());
                    removeVideoAt(position, false);
                    // Once the playlist is empty, this hides the play-all button through a static
                    // field of ViewPlaylistActivity, which that activity must already have set.
                    if (videos.size() == 0) {
                        ViewPlaylistActivity.playAllButton.setVisibility(View.GONE);
                    }
                } else {
                    showDeleteDialog(entry, position);
                }
                videoOptionsDialog.dismiss();
            }
        });
        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(entry, position);
                videoOptionsDialog.dismiss();
            }
        });
        // Full-width, content-height window, set after setContentView and before show, as for the
        // other dialogs here.
        videoOptionsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        videoOptionsDialog.show();
    }

    public final void bindOptionViews(OptionsDialog videoOptionsDialog) {
        titleView = videoOptionsDialog.findViewById(R.id.tvTitle);
        // Looked up but not wired to any action.
        LinearLayout mxShareLayout = videoOptionsDialog.findViewById(R.id.llMxShare);

        lockVideoLayout = videoOptionsDialog.findViewById(R.id.llLockVideo);
        shareLayout = videoOptionsDialog.findViewById(R.id.llShare);
        renameLayout = videoOptionsDialog.findViewById(R.id.llRename);
        LinearLayout mxSearchSubLayout = videoOptionsDialog.findViewById(R.id.llMxSearchSub);
        deleteLayout = videoOptionsDialog.findViewById(R.id.llDelete);
        propertiesLayout = videoOptionsDialog.findViewById(R.id.llProperties);
        addPlaylistLayout = videoOptionsDialog.findViewById(R.id.llAddPlaylist);
    }

    public static void showAddToPlaylist(VideoListAdapter adapter, Context context, RecordItem entry) {
        adapter.showAddPlaylistDialog(context, entry);
    }

    /**
     * Lists every playlist with its video count and the thumbnail of its first video. Picking a
     * row is handled by PlaylistAdapter, which receives the entry to add and this dialog. The
     * create row opens a second dialog instead.
     */
    public final void showAddPlaylistDialog(final Context context, final RecordItem entry) {
        final OptionsDialog addPlaylistDialog = new OptionsDialog(context, R.style.BottomSheetDialog);
        addPlaylistDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addPlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addPlaylistDialog.setCancelable(true);
        addPlaylistDialog.setContentView(R.layout.dialog_add_playlist);
        List<VideoFolder> albums = new ArrayList<>();
        albums.clear();
        // For each playlist name, the helper's video list gives the count and, if it is non-empty,
        // the first video's path as the thumbnail. A playlist with 3 videos shows count "3" and
        // its first video's path, while an empty one shows "0" and no thumbnail. getPlaylistNames
        // and getVideosByPlaylist are called again for each use inside the loop.
        for (int i = 0; i < playlistStore.getPlaylistNames().size(); i++) {
            VideoFolder album = new VideoFolder();
            String name = playlistStore.getPlaylistNames().get(i);
            int size = playlistHelper.getVideosByPlaylist(playlistStore.getPlaylistNames().get(i)).size();
            if (size != 0) {
                album.setThumbnailPath(
                        playlistHelper.getVideosByPlaylist(playlistStore.getPlaylistNames()
                                .get(i))
                                .get(0)
                                .getPath());
            }
            album.setName(name);
            album.setCount(String.valueOf(size));
            Log.e("playlist", "name: " + name);
            Log.e("playlist", "count: " + size);
            albums.add(album);
        }
        RecyclerView videosRecyclerView = addPlaylistDialog.findViewById(R.id.rvPlaylist);
        videosRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        videosRecyclerView.setAdapter(new PlaylistAdapter(context, albums, true, entry, addPlaylistDialog));

        LinearLayout createButton = addPlaylistDialog.findViewById(R.id.llCreatePlaylist);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OptionsDialog createPlaylistDialog = new OptionsDialog(context, R.style.BottomSheetDialog);
                createPlaylistDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                createPlaylistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                createPlaylistDialog.setCancelable(true);
                createPlaylistDialog.setContentView(R.layout.dialog_create_playlist);
                // Inside this listener, createButton names the Continue text view of the new
                // dialog, shadowing the outer create-playlist row.
                final TextView createButton = createPlaylistDialog.findViewById(R.id.tvContinue);
                final EditText nameInput = createPlaylistDialog.findViewById(R.id.etText);
                nameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // The Continue view is enabled with white-on-blue colours only while the
                        // field holds text, and disabled with the pastel colours when it is
                        // emptied.
                        if (charSequence.length() != 0) {
                            createButton.setEnabled(true);
                            createButton.setTextColor(context.getResources().getColor(R.color.white));
                            createButton.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        } else {
                            createButton.setEnabled(false);
                            createButton.setTextColor(context.getResources().getColor(R.color.pastelBlueLight));
                            createButton.setBackgroundColor(context.getResources().getColor(R.color.pastelBlue));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                createButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input is rejected here as well, independently of the enabled state
                        // the watcher sets.
                        if (nameInput.getText().toString().isEmpty()) {
                            nameInput.setError("Please enter name");
                            nameInput.requestFocus();
                        } else {
                            // compare ends equal to the typed name only when an existing playlist
                            // name matches it exactly, case included. With a Music playlist,
                            // typing Music shows the error while music creates a new playlist.
                            String compare = "";
                            for (int i = 0; i < playlistStore.getPlaylistNames().size(); i++) {
                                if (playlistStore.getPlaylistNames().get(i).equals(nameInput.getText().toString())) {
                                    compare = playlistStore.getPlaylistNames().get(i);
                                }
                            }
                            if (!compare.equals(nameInput.getText().toString())) {
                                // The playlist name is registered first, then this entry is
                                // inserted as its first video with all its record fields.
                                playlistStore.addPlaylist(nameInput.getText().toString());
                                playlistHelper.insertVideo(nameInput.getText().toString(),
                                        entry.getId(), entry.getDisplayName(), entry.getTitle(),
                                        entry.getPath(), entry.getDateSeconds(), entry.getTimeMillis(), entry.getResolution(), entry.getSize());
                                nameInput.setText("");
                                createPlaylistDialog.dismiss();
                                Toast.makeText(context,
                                                context.getString(R.string.video_added_to_playlist),
                                                Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                nameInput.setError("This playlist allrady exist");
                                nameInput.requestFocus();
                            }
                        }
                    }
                });
                createPlaylistDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                createPlaylistDialog.show();
                // The playlist chooser is closed once the create dialog is showing.
                addPlaylistDialog.dismiss();
            }
        });
        addPlaylistDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addPlaylistDialog.show();
    }

    public void showDeleteDialog(final RecordItem entry, final int position) {
        final Dialog deleteDialog = new Dialog(context);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.setCancelable(true);
        deleteDialog.setContentView(R.layout.dialog_conf_video_delete);
        TextView nameTitle = deleteDialog.findViewById(R.id.tvTitle);
        TextView cancelButton = deleteDialog.findViewById(R.id.tvCancel);
        TextView doneButton = deleteDialog.findViewById(R.id.tvDone);

        // The display name is shown here, pre-filled in rename, and replaced with the new name
        // after a rename.
        nameTitle.setText(entry.getDisplayName());
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletion goes through MediaStore: rows of the external Files collection whose
                // DATA column equals the absolute path are deleted. The same delete is sent again
                // if the file still exists afterwards.
                File fdelete = new File(entry.getPath());

                String[] paths = new String[]{fdelete.getAbsolutePath()};
                context
                        .getContentResolver()
                        .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", paths);

                if (fdelete.exists()) {
                    context
                            .getContentResolver()
                            .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", paths);
                }

                // After these calls, the row is removed and the deleted message shown, with
                // isLocked false.
                removeVideoAt(position, false);
                deleteDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }

    /**
     * Removes position from videos, then notifies the removal and a changed range from position,
     * with the remaining size as count, so later rows rebind and their listeners capture updated
     * positions. Example: with 5 items, removing index 1 leaves 4 and notifies a range starting at
     * 1 with count 4. isLocked only chooses between the locked and deleted toasts.
     */
    public void removeVideoAt(int position, boolean isLocked) {
        videos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videos.size());
        if (isLocked) {
            Toast.makeText(context, context.getString(R.string.file_locked), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(context, context.getString(R.string.file_suzzessfully_deleted), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public void showRenameDialog(final RecordItem entry, final int position) {
        final Dialog renameDialog = new Dialog(context);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        renameDialog.setCancelable(true);
        renameDialog.setContentView(R.layout.dialog_video_rename);
        final EditText nameInput = renameDialog.findViewById(R.id.etName);
        TextView cancelButton = renameDialog.findViewById(R.id.tvCancel);
        TextView doneButton = renameDialog.findViewById(R.id.tvDone);
        // The current display name is pre-filled; RenameClickListener receives the field, entry,
        // position and dialog to apply the change.
        nameInput.setText(entry.getDisplayName());

        doneButton.setOnClickListener(new RenameClickListener(this, nameInput, entry, position, renameDialog));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog.dismiss();
            }
        });
        renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        renameDialog.show();
    }

    /**
     * One holder type serves both ad and content layouts, and findViewById leaves a field null
     * when its id is missing from the inflated layout. onBindViewHolder reads only
     * nativeAdContainer and promoView for ad rows and only the other views for content rows.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;

        public ImageView promoView;
        public ImageView moreButton;
        public FrameLayout nativeAdContainer;
        public TextView nameView;
        public TextView durationView;
        public TextView dateView;
        public TextView sizeView;

        public VideoViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.ivThumbnail);

            moreButton = view.findViewById(R.id.ivMore);

            nameView = view.findViewById(R.id.tvName);
            durationView = view.findViewById(R.id.tvDuration);
            dateView = view.findViewById(R.id.tvDate);
            sizeView = view.findViewById(R.id.tvSize);

            nativeAdContainer = view.findViewById(R.id.nativeView);
            promoView = view.findViewById(R.id.ivPromo);
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad slots too, since they are null entries in videos.
        return videos.size();
    }
}
