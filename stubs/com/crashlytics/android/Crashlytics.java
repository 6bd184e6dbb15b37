// Stand-in for the Crashlytics crash-report service: there is no report server here, so what
// would be sent goes to Logcat under the tag "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(String message) {
        Log.i("Crashlytics", message);
    }

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", String.valueOf(throwable), throwable);
    }
}
