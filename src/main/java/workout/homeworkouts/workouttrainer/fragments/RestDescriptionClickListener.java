package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.ExerciseActivity;

/**
 * Shows the description of the exercise that follows the rest.
 */
class RestDescriptionClickListener implements View.OnClickListener {
    final RestFragment fragment;

    RestDescriptionClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((ExerciseActivity) fragment.getActivity()).showExercise(false);
    }
}
