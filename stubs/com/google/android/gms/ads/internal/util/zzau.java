package com.google.android.gms.ads.internal.util;

import android.view.MotionEvent;

/** Stand-in for an internal touch handler of Google Mobile Ads (not served), under the name that the copied files use: it keeps where the last touch was. */
public class zzau {
    public float lastX;
    public float lastY;

    public void zza(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
    }
}
