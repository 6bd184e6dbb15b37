/*
 * Reports whether the package manager can find a package by name, and logs each name it cannot
 * find.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 用來判斷app有沒有安裝的類別
 *
 */

public class AppUtils {
    /**
     * 檢查APP是否安裝的method
     */

    public static boolean isPackageInstalled(Context context,
                                             String packagename) {
        PackageInfo packageInfo = null;
        // Any Exception or Error from the lookup, including a package that is not found, leaves
        // packageInfo null, so the method returns false.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception | Error e) {
        }
        if (packageInfo == null) {
            Log.e("AppUtils", "No:" + packagename);
            return false;
        } else {
            return true;
        }
    }
}
