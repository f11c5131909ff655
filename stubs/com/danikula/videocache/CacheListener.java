package com.danikula.videocache;

import java.io.File;

/** Stand-in for the videocache library (not served): told when a cached copy is complete. */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
