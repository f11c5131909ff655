/*
 * Adapter that shows a list of FileItems as grid or list rows, each with a thumbnail, name and
 * date. Tapping a row that is not an image opens the private video player with the whole list and
 * the tapped position. The more button opens a bottom-sheet options dialog where only share and
 * remove can appear. Remove moves the file to the app folder, drops its media store entry and
 * removes the row. The dialog's views are kept in adapter fields, so bindOptionViews must run
 * before showOptionsDialog touches them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.privateView.PrivateVideoPlayerActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.VideoViewHolder> {

    public Context context;
    public List<FileItem> videos;
    /**
     * Read only in onCreateViewHolder, so a change affects only holders created afterwards.
     */
    public boolean listMode = false;
    /**
     * Decides whether the remove entry appears in the options dialog.
     */
    public boolean hideDelete = false;

    public FolderAdapter(Context context, List<FileItem> videos, boolean listMode,
                         boolean showCopy, boolean hideDelete) {
        this.context = context;
        this.videos = videos;
        this.listMode = listMode;
        this.hideDelete = hideDelete;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // Both listeners below capture this item and the position as it was at bind time.
        final FileItem item = videos.get(position);

        // Glide decodes the thumbnail from the file path, showing the pastel colour until loading
        // finishes.
        Glide.with(context).load(new File(item.getPath())).centerCrop()
                .placeholder(R.color.pastelBlue).into(holder.thumbnail);
        holder.nameText.setText(item.getName());
        holder.dateText.setText(formatDate(item.getDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain substring test: a path containing ".jpg", ".jpeg" or ".png" anywhere
                // counts as an image, and tapping an image row does nothing.
                if (!item.getPath().contains(".jpg") && !item.getPath().contains(".jpeg") &&
                        !item.getPath().contains(".png")) {
                    Intent intent = new Intent(context, PrivateVideoPlayerActivity.class);
                    // The cast needs the runtime list to be Serializable, otherwise a
                    // ClassCastException is thrown.
                    intent.putExtra("list", (Serializable) videos);
                    intent.putExtra("position", position);
                    // If the player activity is already on top, it is reused rather than stacked
                    // again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog(context, item, position);
            }
        });

        // Duration and size are never shown by this adapter, whatever the layout.
        holder.durationText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (!listMode)
            view = LayoutInflater.from(context).inflate(R.layout.item_video_grid, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Precondition: position must be in range, or List.remove throws. The range-changed call
     * rebinds the rows from position onward. isLocked picks which toast text is shown.
     */
    public void removeAt(int position, boolean isLocked) {
        videos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, videos.size());
        if (isLocked)
            Toast.makeText(context, context.getString(R.string.file_unlocked), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(context, context.getString(R.string.file_suzzessfully_deleted), Toast.LENGTH_SHORT).show();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, moreButton;
        public TextView nameText, durationText, dateText, sizeText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivThumbnail);
            moreButton = itemView.findViewById(R.id.ivMore);
            nameText = itemView.findViewById(R.id.tvName);
            durationText = itemView.findViewById(R.id.tvDuration);
            dateText = itemView.findViewById(R.id.tvDate);
            sizeText = itemView.findViewById(R.id.tvSize);
        }
    }

    public TextView titleView;
    public LinearLayout lockLayout, mxSearchSubLayout;
    public LinearLayout addPlaylistLayout, mxShareLayout, shareLayout;
    public LinearLayout deleteLayout, renameLayout, propertiesLayout;

    /**
     * Must run after setContentView, otherwise findViewById finds no views and these fields end up
     * null.
     */
    public final void bindOptionViews(OptionsDialog dialog) {
        titleView = dialog.findViewById(R.id.tvTitle);

        mxShareLayout = dialog.findViewById(R.id.llMxShare);
        lockLayout = dialog.findViewById(R.id.llLockVideo);
        shareLayout = dialog.findViewById(R.id.llShare);
        renameLayout = dialog.findViewById(R.id.llRename);
        mxSearchSubLayout = dialog.findViewById(R.id.llMxSearchSub);
        propertiesLayout = dialog.findViewById(R.id.llProperties);
        addPlaylistLayout = dialog.findViewById(R.id.llAddPlaylist);
        deleteLayout = dialog.findViewById(R.id.llDelete);
    }

    /**
     * Builds a new dialog on every call. The item and position captured in the adapter's bind step
     * decide what share and remove act on.
     */
    public final void showOptionsDialog(final Context context, final FileItem item, final int position
    ) {

        final OptionsDialog dialog = new OptionsDialog(context, R.style.BottomSheetDialog);
        // Android requires window features to be requested before content is set, so this comes
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_video_option);

        bindOptionViews(dialog);
        titleView.setText(item.getName());

        TextView tvPrivate = dialog.findViewById(R.id.tvPrivate);
        TextView tvDelete = dialog.findViewById(R.id.tvDelete);
        // Relabels the dialog's shared texts for files that are already private.
        tvPrivate.setText(R.string.remove_from_private);
        tvDelete.setText(R.string.remove);

        // Of all the options, only share and possibly remove can remain visible.
        mxShareLayout.setVisibility(View.GONE);
        propertiesLayout.setVisibility(View.GONE);
        mxSearchSubLayout.setVisibility(View.GONE);
        addPlaylistLayout.setVisibility(View.GONE);
        renameLayout.setVisibility(View.GONE);
        lockLayout.setVisibility(View.GONE);

        if (hideDelete) {
            deleteLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
        }

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoLibrary.shareVideo(context, item.getName(), item.getPath());
                dialog.dismiss();
            }
        });

        // The lock row is hidden above, so this listener only dismisses if it is ever shown.
        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is moved before the media store cleanup, which then removes the index
                // entry for the old path.
                VideoLibrary.moveToAppFolder(context, item.getPath(), item.getName());

                File file = new File(item.getPath());
                String[] selectionArgs = {file.getAbsolutePath()};
                ContentResolver contentResolver = context.getContentResolver();
                Uri queryUri = MediaStore.Files.getContentUri("external");
                // Remove the file's entry from the media store
                contentResolver.delete(queryUri, "_data=?", selectionArgs);

                // A second delete by the same path is run only if a file still exists at the old
                // location.
                if (file.exists()) {
                    contentResolver.delete(queryUri, "_data=?", selectionArgs);
                }
                // Passing true makes removeAt show the "unlocked" toast rather than the delete
                // message.
                removeAt(position, true);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        // Set after the content view so the sheet spans the full width and fits its content
        // height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Reads the timestamp as Unix seconds in decimal text; for example "60" becomes 60000 ms. Text
     * that is not a number throws NumberFormatException. The day and month are formatted with the
     * default locale and time zone.
     */
    public final String formatDate(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(new Date(Long.parseLong(timestamp) * 1000L));
    }

}
