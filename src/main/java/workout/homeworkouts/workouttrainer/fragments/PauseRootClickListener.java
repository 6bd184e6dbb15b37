package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * A tap on the pause screen outside its buttons resumes the workout, as play does.
 */
class PauseRootClickListener implements View.OnClickListener {
    final PauseFragment fragment;

    PauseRootClickListener(PauseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onResume();
    }
}
