package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Closes the dialog and keeps the old value.
 */
class NumberCancelClickListener implements View.OnClickListener {
    final NumberDialogFragment fragment;

    NumberCancelClickListener(NumberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissSafely();
    }
}
