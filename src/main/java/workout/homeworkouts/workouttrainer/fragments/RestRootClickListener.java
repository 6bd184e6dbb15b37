package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * A tap on the rest screen pauses the workout.
 */
class RestRootClickListener implements View.OnClickListener {
    final RestFragment fragment;

    RestRootClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pauseWorkout();
    }
}
