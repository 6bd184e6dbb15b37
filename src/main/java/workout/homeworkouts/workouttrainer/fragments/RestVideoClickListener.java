package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.ExerciseActivity;

/**
 * Shows the animation of the exercise that follows the rest.
 */
class RestVideoClickListener implements View.OnClickListener {
    final RestFragment fragment;

    RestVideoClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ExerciseActivity) fragment.getActivity()).showExercise(true);
    }
}
