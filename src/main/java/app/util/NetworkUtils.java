/*
 * Reports whether any network the device knows about is currently connected. It uses whichever
 * connectivity API fits the running Android version and returns false on any failure.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 *
 * 偵測網路狀態的類別
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                int i;
                // Before Lollipop it scans getAllNetworkInfo. From Lollipop on, it looks up each
                // Network from getAllNetworks with getNetworkInfo. Both loops stop at the first
                // connected entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
                    if (networks != null) {
                        for (i = 0; i < networks.length; ++i) {
                            if (networks[i] != null && networks[i].isConnected()) {
                                result = true;
                                break;
                            }
                        }
                    }
                } else {
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    if (allNetworks != null) {
                        for (i = 0; i < allNetworks.length; ++i) {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(allNetworks[i]);
                            if (networkInfo != null && networkInfo.isConnected()) {
                                result = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a missing network-state permission or a null context, is
            // printed and leaves result false.
            ex.printStackTrace();
        }

        return result;
    }
}
