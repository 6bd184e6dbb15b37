package app.ads.core;

import android.content.Context;

/**
 * How the ad code runs in this build: whether it is a debug build, and whether crash reporting is
 * switched off in the ad settings.
 */
public class AdEnvironment {
    public static boolean debug = false;

    public static boolean isReportingDisabled(Context context) {
        return context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE).getBoolean("disable_reporting", false);
    }
}
