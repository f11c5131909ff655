package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the videocache library (not served): keeps a local copy of each video in the
 * cache folder and hands out its address once the copy is complete, else the original address.
 */
public class HttpProxyCacheServer {
    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? file.getAbsolutePath() : url;
    }

    /** Copies the video on a thread of its own, then tells the listener where the copy is. */
    public void registerCacheListener(CacheListener listener, String url) {
        new Thread(() -> {
            File file = cacheFile(url);
            if (!file.exists()) {
                File part = new File(cacheDir, file.getName() + ".download");
                cacheDir.mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    return;
                }
                part.renameTo(file);
            }
            listener.onCacheAvailable(file, url, 100);
        }).start();
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + ".video");
    }
}
