/*
 * Changes only the fragment's currentValue and its shown text; the listener hears of the value
 * only through the set button.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * Takes one off the number, down to its minimum.
 */
class NumberSubClickListener implements View.OnClickListener {
    final NumberDialogFragment fragment;

    NumberSubClickListener(NumberDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Strict greater-than: with minValue 1, value 2 becomes 1, and a further tap leaves it at
        // 1.
        if (fragment.currentValue > fragment.minValue) {
            fragment.currentValue--;
            fragment.numberText.setText("" + fragment.currentValue);
        }
    }
}
