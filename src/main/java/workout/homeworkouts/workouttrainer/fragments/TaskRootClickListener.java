package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * A tap on the exercise screen pauses the workout.
 */
class TaskRootClickListener implements View.OnClickListener {
    final TaskFragment fragment;

    TaskRootClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pauseWorkout();
    }
}
