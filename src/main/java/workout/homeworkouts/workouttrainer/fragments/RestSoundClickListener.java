/*
 * Click handler on the rest screen that builds a new SoundDialog over the fragment's activity on
 * each tap and shows it at once.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.dialog.SoundDialog;

/**
 * Opens the sound settings.
 */
class RestSoundClickListener implements View.OnClickListener {
    /**
     * Only this fragment's getActivity() is read, and only at click time.
     */
    final RestFragment fragment;

    RestSoundClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new SoundDialog(fragment.getActivity()).show();
    }
}
