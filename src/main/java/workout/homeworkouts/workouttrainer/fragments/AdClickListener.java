/*
 * Records a tap on the native ad row as an event, with the fragment's activity as context; it
 * opens nothing itself.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.utils.EventLogger;

/**
 * Logs a tap on the native ad row.
 */
class AdClickListener implements View.OnClickListener {
    final WorkoutTabFragment fragment;

    AdClickListener(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventLogger.logEvent(fragment.activity, "首页-WorkoutTab", "点击native ad");
    }
}
