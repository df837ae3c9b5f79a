package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash-report service, which no package registry serves. Reports go
 * to the Android log instead of a server.
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }
}
