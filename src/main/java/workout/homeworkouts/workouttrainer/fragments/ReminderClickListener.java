package workout.homeworkouts.workouttrainer.fragments;

import android.content.Intent;
import android.view.View;

import workout.homeworkouts.workouttrainer.SetGoalActivity;

/**
 * The reminder row opens the weekly goal setting; its result comes back to the tab as request 10.
 */
class ReminderClickListener implements View.OnClickListener {
    final WorkoutTabFragment fragment;

    ReminderClickListener(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.activity, SetGoalActivity.class), 10);
    }
}
