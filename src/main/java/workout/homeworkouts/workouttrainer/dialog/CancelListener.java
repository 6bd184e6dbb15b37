/*
 * Cancel button of the goal-day dialog: it only logs a cancel event with the activity as context,
 * so no goal is saved and no result is set.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import workout.homeworkouts.workouttrainer.utils.EventLogger;

class CancelListener implements DialogInterface.OnClickListener {
    final GoalDayPickerDialog dialog;
    final Activity activity;

    CancelListener(GoalDayPickerDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        EventLogger.log(activity, "一周运动天数对话框", "cancel");
    }
}
