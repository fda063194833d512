/*
 * Answers whether the device has a connected network by asking the system ConnectivityManager for
 * its active network.
 */
package com.tech.paysmeankur.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    /**
     * True when the connectivity service reports an active, connected network.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null when the service is unavailable. That case counts as
        // offline instead of failing.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // The && short-circuit skips isConnected when no network is active and info is null.
        return info != null && info.isConnected();
    }
}
