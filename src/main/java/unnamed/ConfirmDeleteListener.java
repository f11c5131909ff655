/*
 * Handles the confirm button of the delete dialog that DeleteClickListener builds. It removes the
 * item at that listener's position from the fragment's download list, saves the list, and notifies
 * both the adapter and the list listener. Then it closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final DeleteClickListener listener;
    public final Dialog dialog;

    public ConfirmDeleteListener(DeleteClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int pos = this.listener.position;
        this.listener.adapter.fragment.downloadItems.remove(pos);
        this.listener.adapter.fragment.saveDownloads();
        RecyclerView.Adapter adapter = this.listener.adapter.fragment.getDownloadsAdapter();
        // When the position is -1, the fragment is also asked to start its next queued download.
        if (pos != -1) {
            adapter.notifyItemRemoved(this.listener.position);
        } else {
            adapter.notifyItemRemoved(this.listener.position);
            this.listener.adapter.fragment.startNextDownload();
        }
        this.listener.adapter.fragment.listChangedListener.onListChanged();
        dialog.dismiss();
    }
}
