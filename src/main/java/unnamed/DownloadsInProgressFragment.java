/*
 * Shows the queue of pending downloads and feeds them to the download service one at a time,
 * always using the head of the list. The floating button either stops a running service or starts
 * it with the first item's fields. When the service reports success or failure, the head item is
 * removed, saved through DownloadStore and passed to a host listener, and the next item is
 * started. Rows show progress by comparing the partial file on disk with the expected size. Host
 * listeners must be set before onViewCreated and the callbacks run, since they are called without
 * null checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaneria.videoplayer.R;
import com.quaneria.videoplayer.activities.downloader.download_manager.DownloadManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadsInProgressFragment extends BaseFragment implements DownloadManager.OnDownloadFailedListener, DownloadManager.OnDownloadFinishedListener {
    /**
     * Filled from DownloadStore in onCreateView; index 0 is the item handed to the service, and
     * every removal here is followed by saveDownloads.
     */
    public List<DownloadItem> downloadItems;
    public DownloadStore downloadStore;
    /**
     * Host callbacks, called on the UI thread: fileListener on a finished download, itemListener
     * on a failed one, listChangedListener whenever the queue changes or the fragment resumes.
     */
    public OnFileDoneListener fileListener;
    public OnItemDoneListener itemListener;
    public OnListChangedListener listChangedListener;
    public View rootView;
    public RecyclerView downloadsRecyclerView;
    public ServiceStateListener serviceStateListener;
    public FloatingActionButton startPauseButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        downloadItems = new ArrayList<>();
        downloadStore = DownloadStore.getInstance(getActivity());
        downloadItems = downloadStore.getDownloads();
        // The view is built only once per fragment instance. A later onCreateView reuses it, and
        // each one registers the download listeners again, since onDestroyView clears them.
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.downloads_in_progress, viewGroup, false);
            downloadsRecyclerView = rootView.findViewById(R.id.downloadsList);
            downloadsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            downloadsRecyclerView.setAdapter(new DownloadsAdapter());
            startPauseButton = rootView.findViewById(R.id.downloadsStartPauseButton);
            startPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts as a toggle: a running service is stopped; otherwise the head item is
                    // started, but only if the storage-permission check returns true.
                    boolean isRunning = ServiceUtils.isServiceRunning(DownloadManager.class, getActivity().getApplicationContext());
                    if (isRunning) {
                        pauseDownloads();
                    } else if (AppUtils.checkStoragePermission(getActivity())) {
                        startNextDownload();
                    }
                }
            });
        }
        DownloadManager.setOnDownloadFailedListener(this);
        DownloadManager.setOnDownloadFinishedListener(this);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the manager's static callbacks stop reaching a fragment whose view is gone.
        DownloadManager.setOnDownloadFailedListener(null);
        DownloadManager.setOnDownloadFinishedListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row because progress is read from disk at bind time, and files may have
        // grown while the fragment was hidden.
        downloadsRecyclerView.getAdapter().notifyDataSetChanged();
        listChangedListener.onListChanged();
    }

    public DownloadsAdapter getDownloadsAdapter() {
        return (DownloadsAdapter) downloadsRecyclerView.getAdapter();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Brings the button icon, the adapter's paused flag and the host's service-state listener
        // in line with whether the download service is already running.
        if (ServiceUtils.isServiceRunning(DownloadManager.class, getActivity().getApplicationContext())) {
            startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_arrow));
            getDownloadsAdapter().resumeAll();
            serviceStateListener.onServiceStarted();
            return;
        }
        startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
        getDownloadsAdapter().pauseAll();
        serviceStateListener.onServiceStopped();
    }

    public int getItemCount() {
        return downloadItems.size();
    }

    public void pauseDownloads() {
        // The service is stopped first; the icon, listener and paused flag are then updated
        // through runOnUiThread, so callers on any thread are allowed.
        DownloadManager.stopDownload();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                serviceStateListener.onServiceStopped();
                getDownloadsAdapter().pauseAll();
            }
        });
    }

    public void saveDownloads() {
        downloadStore.save(getActivity());
    }

    public void setOnFileDoneListener(OnFileDoneListener onFileDoneListener) {
        fileListener = onFileDoneListener;
    }

    public void setOnListChangedListener(OnListChangedListener onListChangedListener) {
        listChangedListener = onListChangedListener;
    }

    public void setServiceStateListener(ServiceStateListener listener) {
        serviceStateListener = listener;
    }

    public void startNextDownload() {
        // Does nothing when the queue is empty. Otherwise the head item's fields travel to the
        // service as intent extras under fixed keys, and each start covers only that one item.
        final Intent intent = getHostActivity().getDownloadServiceIntent();
        if (downloadItems.size() > 0) {
            final DownloadItem item = downloadItems.get(0);
            intent.putExtra("link", item.link);
            intent.putExtra("name", item.name);
            intent.putExtra("type", item.type);
            intent.putExtra("size", item.size);
            intent.putExtra("page", item.page);
            intent.putExtra("chunked", item.chunked);
            intent.putExtra("website", item.website);
            getHostActivity().startService(intent);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_arrow));
                    getDownloadsAdapter().resumeAll();
                }
            });
            // Unlike the icon change, this listener call runs on the calling thread.
            serviceStateListener.onServiceStarted();
        }
    }

    /**
     * Holds one row's views; the cancel icon gets its click listener in onBindViewHolder, not
     * here.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ProgressBar progressBar;
        public TextView progressText;
        public ImageView cancelIcon;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.downloadVideoName);
            progressBar = itemView.findViewById(R.id.downloadProgressBar);
            progressText = itemView.findViewById(R.id.downloadProgressText);
            cancelIcon = itemView.findViewById(R.id.ivCancel);
        }

        public static ImageView getCancelIcon(DownloadViewHolder holder) {
            return holder.cancelIcon;
        }

        /**
         * The partial file is looked up in the public Downloads folder, under the subfolder named
         * by a string resource, as item.name plus "." plus item.type; item.size is the expected
         * byte count as a decimal string, or null when unknown.
         */
        public void bind(DownloadItem item) {
            double progress;
            this.nameText.setText(item.name);
            String suffix = "." + item.type;
            File file = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/") + getString(R.string.video_downloader_path), item.name + suffix);
            if (file.exists()) {
                long fileSize = file.length();
                // Unknown total: only the bytes so far are shown, and the progress bar is visible
                // only while the adapter is not paused.
                if (item.size == null) {
                    String sizeText = Formatter.formatShortFileSize(getActivity(), fileSize);
                    progressText.setText(sizeText);
                    if (!getDownloadsAdapter().isPaused()) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    String sizeText = Formatter.formatFileSize(getActivity(), fileSize);
                    // Example: 25,000,000 bytes on disk of an expected 100,000,000 gives 2.5e9 /
                    // 1e8 = 25.0, shown as "25.00%"; 5.5 would show as "05.50%".
                    progress = ((double) fileSize) * 100.0d;
                    double percent = progress / Long.parseLong(item.size);
                    // Capped at 100 percent
                    if (percent > 100.0d) {
                        percent = 100.0d;
                    }
                    String format = new DecimalFormat("00.00").format(percent);
                    // The cast truncates, so 99.99 percent fills the bar only to 99.
                    progressBar.setProgress((int) percent);
                    progressText.setText(sizeText + " / " + Formatter.formatFileSize(getActivity(), Long.parseLong(item.size)) + " " + format + "%");
                }
            } else if (item.size == null) {
                progressText.setText("0kB");
            } else {
                progressText.setText(("0KB / " + Formatter.formatShortFileSize(getActivity(), Long.parseLong(item.size))) + " 0%");
            }
            // The row at the adapter's selectedPosition is made invisible but keeps its space; the
            // starting value of -1 matches no row.
            if (getDownloadsAdapter().getSelectedPosition() == getAdapterPosition()) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adapter over the fragment's downloadItems. paused only affects how rows are drawn and is set
     * by the fragment to match the service state; fragment gives click listeners a path back to
     * the enclosing fragment.
     */
    public class DownloadsAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
        public int selectedPosition = -1;
        public boolean paused;
        public final DownloadsInProgressFragment fragment = DownloadsInProgressFragment.this;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public boolean isPaused() {
            return paused;
        }

        @Override
        public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DownloadViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.downloads_in_progress_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder holder, int position) {
            holder.bind(downloadItems.get(position));
            // Each bind attaches a fresh DeleteClickListener holding this position, replacing the
            // one left from any earlier bind of a recycled holder.
            DownloadViewHolder.getCancelIcon(holder).setOnClickListener(new DeleteClickListener(this, position));
        }

        public void pauseAll() {
            paused = true;
        }

        public void resumeAll() {
            paused = false;
        }

        @Override
        public int getItemCount() {
            return downloadItems.size();
        }
    }

    public interface OnFileDoneListener {
        void onFileDone(String name, String type);
    }

    public interface OnListChangedListener {
        void onListChanged();
    }

    /**
     * Rebinds only row 0, the active download, so its progress text is read again from disk.
     */
    public void refreshFirstItem() {
        getDownloadsAdapter().notifyItemChanged(0);
    }

    public interface OnItemDoneListener {
        void onItemDone(DownloadItem downloadItem);
    }

    /**
     * Runs on the UI thread. The failed head item's name, link, page, size and type are copied
     * into a new DownloadItem before removal, so the item listener still gets them after the list
     * drops the item; chunked and website are not copied. The queue then moves on, so one failure
     * does not halt the remaining items.
     */
    @Override
    public void onDownloadFailed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                serviceStateListener.onServiceStopped();
                final DownloadsAdapter adapter = getDownloadsAdapter();
                if (downloadItems.size() > 0) {
                    DownloadItem currentDownload = downloadItems.get(0);
                    DownloadItem item = new DownloadItem();
                    item.name = currentDownload.name;
                    item.link = currentDownload.link;
                    item.page = currentDownload.page;
                    item.size = currentDownload.size;
                    item.type = currentDownload.type;
                    downloadItems.remove(0);
                    saveDownloads();
                    itemListener.onItemDone(item);
                    adapter.notifyItemRemoved(0);
                    listChangedListener.onListChanged();
                }
                startNextDownload();
            }
        });
    }

    /**
     * Follows the same sequence as the failure path, but only the head item's name and type are
     * read before removal and go to the file listener. Example: with queue [A, B], A is removed
     * and saved, row 0 is removed, and B is sent to the service.
     */
    @Override
    public void onDownloadFinished() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                serviceStateListener.onServiceStopped();
                DownloadsAdapter adapter = getDownloadsAdapter();
                if (downloadItems.size() > 0) {
                    String videoName = downloadItems.get(0).name;
                    String videoType = downloadItems.get(0).type;
                    downloadItems.remove(0);
                    saveDownloads();
                    fileListener.onFileDone(videoName, videoType);
                    adapter.notifyItemRemoved(0);
                    listChangedListener.onListChanged();
                }
                startNextDownload();
            }
        });
    }
}
