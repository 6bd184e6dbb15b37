package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

/**
 * Skips to what comes next: the rest after the exercise, the exercise after the rest.
 */
class PauseNextClickListener implements View.OnClickListener {
    final PauseFragment fragment;

    PauseNextClickListener(PauseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onNext();
    }
}
