/*
 * Opens a link in whatever app handles viewing it.
 */
package workout.homeworkouts.workouttrainer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the browser.
 */
public class Navigator {

    public static void open(Context context, String url) {
        try {
            // The new-task flag lets a context that is not an activity start the viewer.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Without a viewer, the error is logged and the app keeps running.
            Tracker.getInstance().logException(e);
        }
    }
}
