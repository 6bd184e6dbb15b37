/*
 * Apply button of WarmUpDialogFragment: notifies the listener when one is set, then closes the
 * dialog either way.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Apply: the warm-up or stretch is added.
 */
class WarmUpApplyClickListener implements View.OnClickListener {
    final WarmUpDialogFragment fragment;

    WarmUpApplyClickListener(WarmUpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onApplyClicked();
        }
        // Dismissed after the callback, so the listener runs while the fragment is still shown.
        fragment.dismissSafely();
    }
}
