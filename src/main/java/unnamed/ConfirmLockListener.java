/*
 * Moves the chosen video into the private folder through VideoLibrary, deletes its MediaStore row
 * by file path, removes it from the adapter and closes the confirmation dialog. The entry,
 * position, context and adapter all come from the LockClickListener that built the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

public class ConfirmLockListener implements View.OnClickListener {
  public final LockClickListener deleteListener;
  public final Dialog dialog;

  public ConfirmLockListener(LockClickListener deleteListener, Dialog dialog) {
    this.deleteListener = deleteListener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    VideoLibrary.moveToPrivateFolder(deleteListener.context, deleteListener.entry.getPath(),
        deleteListener.entry.getDisplayName());
    File fdelete = new File(deleteListener.entry.getPath());
    String[] paths = new String[] {fdelete.getAbsolutePath()};
    // The row is matched on the DATA column against the absolute path, not on the entry's id.
    deleteListener.context.getContentResolver()
        .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?",
            paths);
    // Repeats the same delete only when a file still exists at the old path after the move.
    if (fdelete.exists()) {
      deleteListener.context.getContentResolver()
          .delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?",
              paths);
    }
    deleteListener.adapter.removeVideoAt(deleteListener.position, true);
    dialog.dismiss();
  }
}
