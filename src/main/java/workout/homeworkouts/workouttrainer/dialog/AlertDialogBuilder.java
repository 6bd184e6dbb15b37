/*
 * Creates AppCompat alert dialog builders that apply the app's v7_alert_dialog_theme style to
 * every dialog they build.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.content.Context;

import com.homeworkouts.mianfjsjl.R;

public class AlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context, R.style.v7_alert_dialog_theme);
    }
}
