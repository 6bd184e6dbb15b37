/*
 * Click handler on the exercise screen that calls showExercise(true) on the host ExerciseActivity,
 * which selects the animation.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.ExerciseActivity;

/**
 * Shows the current exercise's animation.
 */
class TaskVideoClickListener implements View.OnClickListener {
    final TaskFragment fragment;

    TaskVideoClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The description listener calls the same method with false.
     */
    @Override
    public void onClick(View v) {
        ((ExerciseActivity) fragment.getActivity()).showExercise(true);
    }
}
