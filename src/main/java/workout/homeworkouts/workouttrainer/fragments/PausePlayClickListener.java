/*
 * Resume button: calls the pause listener's onResume, the same call a tap elsewhere on the pause
 * screen makes.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * Resumes the workout.
 */
class PausePlayClickListener implements View.OnClickListener {
    final PauseFragment fragment;

    PausePlayClickListener(PauseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onResume();
    }
}
