/*
 * Renames a video file to the text typed in the rename dialog, keeping its extension. It then asks
 * the media scanner to index the new path, and RenameScanListener updates the adapter item once
 * scanning completes.
 */
package unnamed;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
  public final VideoListAdapter adapter;
  public final EditText nameInput;
  public final RecordItem entry;
  public final int position;
  public final Dialog dialog;

  public RenameClickListener(VideoListAdapter adapter, EditText nameInput, RecordItem entry, int position, Dialog dialog) {
    this.adapter = adapter;
    this.nameInput = nameInput;
    this.entry = entry;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Empty input leaves the dialog open with an error on the field, because the return skips the
    // final dismiss.
    if (TextUtils.isEmpty(nameInput.getText().toString())) {
      nameInput.requestFocus();
      nameInput.setError("Please enter name");
      return;
    } else {
      File videoFile = new File(entry.getPath());
      String name = videoFile.getAbsolutePath();
      // The extension runs from the last dot of the full path, e.g. /sdcard/Movies/clip.mp4 gives
      // .mp4.
      String ext = name.substring(name.lastIndexOf("."));

      File from = new File(videoFile.getParent(), videoFile.getName());
      File to;

      // A typed name containing the extension anywhere is used as is; otherwise the extension is
      // appended, so holiday becomes holiday.mp4.
      if (nameInput.getText().toString().contains(ext)) {
        to = new File(videoFile.getParent(), nameInput.getText().toString());
      } else {
        to = new File(videoFile.getParent(), nameInput.getText().toString() + ext);
      }

      // If renameTo fails, nothing is scanned or refreshed, but the dialog is still dismissed.
      if (from.renameTo(to)) {
        MediaScannerConnection.scanFile(adapter.context, new String[] {to.getAbsolutePath()},
            null, new RenameScanListener(this, to, from));
        this.adapter.notifyDataSetChanged();
      }
    }
    dialog.dismiss();
  }
}
