/*
 * Click handler on the exercise screen: it casts the fragment's host activity to ExerciseActivity
 * and calls showExercise with false, the value that selects the description.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.ExerciseActivity;

/**
 * Shows the current exercise's description.
 */
class TaskDescriptionClickListener implements View.OnClickListener {
    final TaskFragment fragment;

    TaskDescriptionClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be hosted by an ExerciseActivity, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        ((ExerciseActivity) fragment.getActivity()).showExercise(false);
    }
}
