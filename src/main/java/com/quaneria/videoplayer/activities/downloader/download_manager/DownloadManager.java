package com.quaneria.videoplayer.activities.downloader.download_manager;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.quaneria.videoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one file per start: the link's bytes go to
 * Downloads/&lt;video_downloader_path&gt;/&lt;name&gt;.&lt;type&gt;, on a thread of its own. The
 * listeners are called on that thread; stopDownload ends the transfer without calling either.
 */
public class DownloadManager extends Service {

    public interface OnDownloadFinishedListener {
        void onDownloadFinished();
    }

    public interface OnDownloadFailedListener {
        void onDownloadFailed();
    }

    private static OnDownloadFinishedListener onDownloadFinishedListener;
    private static OnDownloadFailedListener onDownloadFailedListener;
    private static DownloadManager runningService;
    private static volatile boolean stopped;

    public static void setOnDownloadFinishedListener(OnDownloadFinishedListener listener) {
        onDownloadFinishedListener = listener;
    }

    public static void setOnDownloadFailedListener(OnDownloadFailedListener listener) {
        onDownloadFailedListener = listener;
    }

    public static void stopDownload() {
        stopped = true;
        if (runningService != null) {
            runningService.stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        stopped = false;
        runningService = this;
        final String link = intent.getStringExtra("link");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.video_downloader_path));
        final File file = new File(folder, intent.getStringExtra("name") + "." + intent.getStringExtra("type"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(link, file, startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String link, File file, int startId) {
        boolean finished = false;
        try {
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            finished = !stopped;
        } catch (IOException e) {
            if (!stopped && onDownloadFailedListener != null) {
                onDownloadFailedListener.onDownloadFailed();
            }
        }
        if (finished && onDownloadFinishedListener != null) {
            onDownloadFinishedListener.onDownloadFinished();
        }
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        if (runningService == this) {
            runningService = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
