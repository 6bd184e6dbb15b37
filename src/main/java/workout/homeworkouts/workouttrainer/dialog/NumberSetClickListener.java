/*
 * Reports whatever value the plus and minus buttons left in currentValue. The dialog closes even
 * when no listener is set.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Hands the number to the listener and closes the dialog.
 */
class NumberSetClickListener implements View.OnClickListener {
    final NumberDialogFragment fragment;

    NumberSetClickListener(NumberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onValueSet(fragment.currentValue);
        }
        fragment.dismissSafely();
    }
}
