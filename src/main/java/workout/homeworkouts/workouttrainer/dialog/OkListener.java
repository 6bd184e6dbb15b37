/*
 * OK button of the goal-day dialog: logs the chosen index and passes it to the
 * OnDaySelectedListener when one is set.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import workout.homeworkouts.workouttrainer.utils.EventLogger;

/**
 * Hands the chosen day to the caller.
 */
class OkListener implements DialogInterface.OnClickListener {
    final GoalDayPickerDialog dialog;
    final Activity activity;
    final GoalDayPickerDialog.OnDaySelectedListener listener;

    OkListener(GoalDayPickerDialog dialog, Activity activity, GoalDayPickerDialog.OnDaySelectedListener listener) {
        this.dialog = dialog;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // selectedDay is the zero-based index kept by the wheel and picker listeners, not a day
        // count; SetGoalActivity adds one, so index 2 saves 3 days.
        EventLogger.log(activity, "一周运动天数对话框", "ok-" + dialog.selectedDay);
        if (listener != null) {
            listener.onDaySelected(dialog.selectedDay);
        }
    }
}
