/*
 * Reports whether the device has a connected active network, using the application context's
 * connectivity service.
 */
package com.galravia.hashtag.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravia.hashtag.TheApplication;

public abstract class NetworkUtilities {

    public static boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) TheApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected.
        return (activeNetwork != null && activeNetwork.isConnected());
    }
}
