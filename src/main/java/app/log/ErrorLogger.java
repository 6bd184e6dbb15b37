/*
 * Sends log messages and exceptions either to Logcat or to Crashlytics, chosen by the debug flag
 * in AdEnvironment. Callers use one shared instance. Outside debug mode, a report reaches
 * Crashlytics only when AdEnvironment does not mark reporting as disabled for the context. Any
 * failure while logging is caught and printed.
 */
package app.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.ads.core.AdEnvironment;

/**
 * 除錯模式時把訊息印到 Logcat，否則透過 Crashlytics 回報
 */
public class ErrorLogger {
    private static ErrorLogger instance;

    private ErrorLogger() {}

    public static ErrorLogger getInstance() {
        // Created on the first call and reused by every later call.
        if (instance == null) {
            instance = new ErrorLogger();
        }

        return instance;
    }

    /**記錄訊息
     * @param context       Context
     * @param message     要記錄的字串
     */
    public void logMessage(Context context, String message) {
        try {
            // Null or zero-length messages are dropped in both modes.
            if (!TextUtils.isEmpty(message)) {
                if (!AdEnvironment.debug) {
                    if (!AdEnvironment.isReportingDisabled(context)) {
                        com.crashlytics.android.Crashlytics.log(message);
                    }
                } else {
                    Log.e("ad_log", message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**記錄異常
     * @param context       Context
     * @param throwable     Throwable
     */
    public void logException(Context context, Throwable throwable) {
        try {
            // Printed in every mode. A null throwable fails here and is caught below.
            throwable.printStackTrace();
            if (!AdEnvironment.debug) {
                if (!AdEnvironment.isReportingDisabled(context)) {
                    com.crashlytics.android.Crashlytics.logException(throwable);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
