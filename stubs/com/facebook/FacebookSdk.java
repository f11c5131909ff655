package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK core: it keeps the application id and does nothing else. */
public class FacebookSdk {
    private static String applicationId;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * Does nothing here, unlike the real SDK.
     */
    public static void sdkInitialize(Context context) {
    }
}
