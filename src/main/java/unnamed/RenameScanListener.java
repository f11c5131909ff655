/*
 * Runs when the media scanner finishes indexing a renamed video. It rewrites the adapter item at
 * the clicked position with the new file's name, path and modification time. It carries over id,
 * duration, resolution and size from the original entry, deletes the MediaStore row for the old
 * path and rebinds that one row.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class RenameScanListener implements MediaScannerConnection.OnScanCompletedListener {
  public final RenameClickListener clickListener;
  public final File to;
  public final File from;

  public RenameScanListener(RenameClickListener clickListener, File to, File from) {
    this.clickListener = clickListener;
    this.to = to;
    this.from = from;
  }

  @Override
  public void onScanCompleted(String newPath, Uri newUri) {
    // newPath and newUri are ignored; every new value comes from the File objects and the entry
    // captured at click time.
    clickListener.adapter.videos.get(clickListener.position).setId(clickListener.entry.getId());
    clickListener.adapter.videos.get(clickListener.position).setDisplayName(to.getName());
    clickListener.adapter.videos.get(clickListener.position).setTitle(to.getName());
    clickListener.adapter.videos.get(clickListener.position).setPath(to.getPath());
    // Stores to.lastModified(), a millisecond count, as its decimal string.
    clickListener.adapter.videos.get(clickListener.position).setDateSeconds(String.valueOf(to.lastModified()));
    // The stored duration is the original value passed through VideoLibrary.formatDuration.
    clickListener.adapter.videos.get(clickListener.position).setTimeMillis(VideoLibrary.formatDuration(clickListener.entry.getTimeMillis()));
    clickListener.adapter.videos.get(clickListener.position).setResolution(clickListener.entry.getResolution());
    clickListener.adapter.videos.get(clickListener.position).setSize(clickListener.entry.getSize());
    String[] paths = new String[] {from.getAbsolutePath()};
    // Deletes the MediaStore row still keyed by the old absolute path in the DATA column.
    clickListener.adapter.context.getContentResolver()
        .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", paths);
    if (from.exists()) {
      clickListener.adapter.context.getContentResolver()
          .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", paths);
    }
    // Rebinds only the changed position instead of the whole list.
    clickListener.adapter.notifyItemChanged(clickListener.position);
  }
}
