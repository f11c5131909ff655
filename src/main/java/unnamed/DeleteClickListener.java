/*
 * Opens a confirmation dialog when a download row's cancel icon is tapped, remembering the adapter
 * and the row position it was bound for. The dialog uses a transparent, untitled window. Its done
 * button hands off to ConfirmDeleteListener, which reads this object's adapter and position; its
 * cancel button only dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaneria.videoplayer.R;

public class DeleteClickListener implements View.OnClickListener {
    public final DownloadsInProgressFragment.DownloadsAdapter adapter;
    /**
     * Position captured at bind time; the confirm step removes the item at this index of the
     * fragment's list.
     */
    public final int position;

    public DeleteClickListener(DownloadsInProgressFragment.DownloadsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.fragment.getActivity();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_conf_video_delete);

        TextView txtTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvDone = dialog.findViewById(R.id.tvDone);
        txtTitle.setVisibility(View.GONE);
        tvDone.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
