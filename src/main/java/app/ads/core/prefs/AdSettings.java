package app.ads.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored ad settings: the account index and, per position key, the no-click area and the
 * banner, interstitial and native orders. A missing order is "", which keeps the default order.
 */
public class AdSettings {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static int getAccountIndex(Context context) {
        return getPrefs(context).getInt("account_index", 0);
    }

    public static String getNoClickArea(Context context, String key) {
        return getPrefs(context).getString(key + "_no_click_area", "");
    }

    public static String getBannerOrder(Context context, String key) {
        return getPrefs(context).getString(key + "_banner_order", "");
    }

    public static String getInterstitialOrder(Context context, String key) {
        return getPrefs(context).getString(key + "_interstitial_order", "");
    }

    public static String getNativeOrder(Context context, String key) {
        return getPrefs(context).getString(key + "_native_order", "");
    }
}
