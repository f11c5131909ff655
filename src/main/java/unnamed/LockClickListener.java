/*
 * Handles the lock option in a video's options dialog. With no PIN stored it opens
 * EnterPinActivity instead. Otherwise it builds a confirmation dialog from the delete-confirmation
 * layout, retitled for locking. That dialog's done button passes this listener to
 * ConfirmLockListener, and its cancel button only closes it. The options dialog is dismissed on
 * both branches.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.privateView.EnterPinActivity;

public class LockClickListener implements View.OnClickListener {
  public final RecordItem entry;
  public final VideoListAdapter adapter;
  public final Context context;
  public final int position;
  public final OptionsDialog dialog;

  public LockClickListener(VideoListAdapter adapter, Context context, RecordItem entry, int position,
                      OptionsDialog dialog) {
    this.adapter = adapter;
    this.context = context;
    this.entry = entry;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // An empty stored PIN string sends the user to PIN entry, so no confirmation dialog appears
    // until a PIN exists.
    if (PrefsHelper.getString(PrefsHelper.PIN_KEY).isEmpty()) {
      context.startActivity(
          new Intent(context, EnterPinActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    } else {
      final Dialog deleteDialog = new Dialog(context);
      deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Swaps the default dialog window background for a transparent one so only the layout's own
      // content is drawn.
      deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      deleteDialog.setCancelable(true);
      deleteDialog.setContentView(R.layout.dialog_conf_video_delete);
      TextView titleMess = deleteDialog.findViewById(R.id.tvTitleMess);
      TextView mess = deleteDialog.findViewById(R.id.tvMess);
      TextView nameTitle = deleteDialog.findViewById(R.id.tvTitle);
      TextView cancelButton = deleteDialog.findViewById(R.id.tvCancel);
      TextView doneButton = deleteDialog.findViewById(R.id.tvDone);
      // The name title is hidden, so the display name set on it below is not visible.
      nameTitle.setVisibility(View.GONE);
      mess.setText(context.getString(R.string.lock_in_private_folder_mess));
      titleMess.setText(context.getString(R.string.lock_in_private_folder));
      nameTitle.setText(entry.getDisplayName());
      // ConfirmLockListener reads context, entry, position and adapter back from this instance
      // rather than taking copies.
      doneButton.setOnClickListener(new ConfirmLockListener(this, deleteDialog));

      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          deleteDialog.dismiss();
        }
      });

      // Set after setContentView so the window spans the full width and wraps its content height.
      deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
      deleteDialog.show();
    }
    dialog.dismiss();
  }
}
