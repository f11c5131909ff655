package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API (not served): why initialising failed. */
public enum YouTubeInitializationResult { SUCCESS, SERVICE_MISSING }
