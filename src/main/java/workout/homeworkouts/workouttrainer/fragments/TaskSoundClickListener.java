/*
 * Click handler on the exercise screen that builds a new SoundDialog over the fragment's activity
 * on each tap and shows it at once.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.dialog.SoundDialog;

/**
 * Opens the sound settings.
 */
class TaskSoundClickListener implements View.OnClickListener {
    final TaskFragment fragment;

    TaskSoundClickListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is looked up only when the click happens.
        new SoundDialog(fragment.getActivity()).show();
    }
}
