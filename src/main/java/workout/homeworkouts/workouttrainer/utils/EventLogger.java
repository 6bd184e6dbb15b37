package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records a user event as "category-action" in the app's event log (Logcat, tag "EventLogger").
 */
public class EventLogger {

    public static void log(Context context, String category, String action) {
        Log.i("EventLogger", category + "-" + action);
    }

    public static void logEvent(Context context, String category, String action) {
        log(context, category, action);
    }

    /**
     * Records a screen the user opens, as the event "page-" + page.
     */
    public static void logPage(Context context, String page) {
        log(context, "page", page);
    }
}
