/*
 * Reports whether the active network is metered by passing the call straight to the connectivity
 * manager.
 */
package net;

import android.net.ConnectivityManager;

public class NetworkMeterChecker {

    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
