/*
 * Shows completed downloads in a list or a two-column grid, backed by a DownloadStore of file
 * names that VideoLibrary turns into FileItems. The view and its button handlers are built once
 * and then reused. After confirmation, the delete button clears both the list and the store, and
 * the open button asks another app to browse the download folder. When onFileDone reports a
 * finished file, the record is added, the list reloaded and the adapter rebuilt. Each change ends
 * by calling the DataChangeListener, which must be set beforehand.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaneria.videoplayer.AppController;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.appconstans.RecyclerViewEmptySupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadCompleteFragment extends BaseFragment implements DownloadsInProgressFragment.OnFileDoneListener {
    /**
     * Replaced rather than mutated on reload, so setupList must run afterwards to bind the new
     * list.
     */
    public List<FileItem> videos = new ArrayList();
    public View rootView;
    public DataChangeListener listener;
    public FolderAdapter adapter;
    public RecyclerViewEmptySupport recyclerView;
    public DownloadStore videoStore;
    public ImageView openFileButton;
    public ImageView deleteButton;

    public interface DataChangeListener {
        void onDataChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The inflated view is kept when the view is recreated, so inflation, data loading and
        // listener setup run only the first time.
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_download_complete, container, false);
            this.recyclerView = this.rootView.findViewById(R.id.rvVideoList);
            this.recyclerView.setEmptyView(this.rootView.findViewById(R.id.llEmptyView));
            this.openFileButton = this.rootView.findViewById(R.id.ivOpenFile);
            this.deleteButton = this.rootView.findViewById(R.id.ivDelete);
            this.videoStore = DownloadStore.from(getActivity());
            this.videos = VideoLibrary.loadDownloads(getContext(), this.videoStore.getDownloads());
            setupList();
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(getActivity());
                    // The transparent background lets the dialog layout draw its own.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_conf_video_delete);
                    ((TextView) dialog.findViewById(R.id.tvTitleMess)).setText(getString(R.string.clear_record));
                    ((TextView) dialog.findViewById(R.id.tvMess)).setText(getString(R.string.clear_record_mess));
                    ((TextView) dialog.findViewById(R.id.tvTitle)).setVisibility(View.GONE);
                    TextView btn_cancel = dialog.findViewById(R.id.tvCancel);
                    TextView btn_delete = dialog.findViewById(R.id.tvDone);
                    btn_cancel.setText(getString(R.string.no));
                    btn_delete.setText(getString(R.string.yes));

                    btn_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size is taken before clearing so that the removal notice covers
                            // every row that was shown; e.g. 5 items gives the range starting at 0
                            // with count 5.
                            int sizeBeforeClear = videos.size();
                            videos.clear();
                            if (videoStore != null) {
                                videoStore.clear(getActivity());
                            }
                            if (adapter != null) {
                                adapter.notifyItemRangeRemoved(0, sizeBeforeClear);
                            }
                            // listener must have been set through setListener before this runs, or
                            // this call throws.
                            listener.onDataChanged();
                            dialog.dismiss();
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
            this.openFileButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target folder is the public Downloads directory plus the app's download
                    // subfolder name.
                    File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getString(R.string.video_downloader_path));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setDataAndType(Uri.fromFile(path), "video/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        return this.rootView;
    }

    /**
     * Saves the stored download records each time the view is destroyed, using the application
     * context. videoStore is not null-checked, so this relies on onCreateView having run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        this.videoStore.save(AppController.getInstance().getApplicationContext());
        this.listener.onDataChanged();
    }

    public int getVideoCount() {
        return this.videos.size();
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public void setupList() {
        // KEY_LIST_MODE true gives a single-column list and false a two-column grid; the same flag
        // picks the adapter's item style.
        if (PrefsHelper.getBoolean(PrefsHelper.KEY_LIST_MODE)) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // A fresh adapter is built on each call because videos may now be a different list object.
        this.adapter = new FolderAdapter(getContext(), this.videos, PrefsHelper.getBoolean(PrefsHelper.KEY_LIST_MODE), PrefsHelper.getBoolean(PrefsHelper.KEY_HIDE_DELETE), true);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onFileDone(String fileName, String ext) {
        // Covers a file that finishes before onCreateView has created the store.
        if (this.videoStore == null) {
            this.videoStore = new DownloadStore();
        }
        // Records the name and extension joined by a dot; e.g. clip and mp4 give clip.mp4.
        this.videoStore.addDownload(getActivity(), fileName + "." + ext);
        this.videos = VideoLibrary.loadDownloads(getContext(), this.videoStore.getDownloads());
        // recyclerView must already exist here, so this relies on the view having been created.
        setupList();
        this.listener.onDataChanged();
    }
}
