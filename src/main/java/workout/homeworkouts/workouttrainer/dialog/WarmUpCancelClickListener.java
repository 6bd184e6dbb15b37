package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Skip: the workout goes on without the warm-up or stretch.
 */
class WarmUpCancelClickListener implements View.OnClickListener {
    final WarmUpDialogFragment fragment;

    WarmUpCancelClickListener(WarmUpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onSkipClicked();
        }
        fragment.dismissSafely();
    }
}
