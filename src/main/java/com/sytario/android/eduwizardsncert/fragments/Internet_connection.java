/*
 * Checks connectivity through the system ConnectivityManager, using the context given at
 * construction.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internet_connection {
    private final Context context;

    public Internet_connection(Context context) {
        this.context = context;
    }

    /**
     * Whether the device has a connected network.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both yield false, so neither case reaches
        // the caller as a null.
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
