package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The goal is asked for by its own screen, so that screen closes with the dialog.
 */
class GoalDayDismissListener implements DialogInterface.OnDismissListener {
    final GoalDayPickerDialog dialog;
    final Activity activity;

    GoalDayDismissListener(GoalDayPickerDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        activity.finish();
    }
}
