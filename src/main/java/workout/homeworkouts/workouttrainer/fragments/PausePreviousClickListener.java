/*
 * Previous button: calls onPrevious without a null check, so the fragment's listener must be set
 * before the button can be tapped.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * Goes back to the exercise before.
 */
class PausePreviousClickListener implements View.OnClickListener {
    final PauseFragment fragment;

    PausePreviousClickListener(PauseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onPrevious();
    }
}
