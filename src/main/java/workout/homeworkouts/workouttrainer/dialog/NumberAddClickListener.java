/*
 * Changes only the fragment's currentValue and its shown text; the listener hears of the value
 * only when the set button is tapped.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Adds one to the number, up to its maximum.
 */
class NumberAddClickListener implements View.OnClickListener {
    final NumberDialogFragment fragment;

    NumberAddClickListener(NumberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Strict less-than: with maxValue 10, value 9 becomes 10, and a further tap leaves it at
        // 10.
        if (fragment.currentValue < fragment.maxValue) {
            fragment.currentValue++;
            fragment.numberText.setText("" + fragment.currentValue);
        }
    }
}
