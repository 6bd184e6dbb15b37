/*
 * Builds and shows a new SoundDialog over the fragment's activity on each tap; this button does
 * not resume the workout.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.dialog.SoundDialog;

/**
 * Opens the sound settings.
 */
class PauseSoundClickListener implements View.OnClickListener {
    final PauseFragment fragment;

    PauseSoundClickListener(PauseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new SoundDialog(fragment.getActivity()).show();
    }
}
