package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.base.SafeClickListener;

/**
 * The BMI's edit button: opens the weight and height dialog on its weight tab.
 */
class BmiEditListener extends SafeClickListener {

    final ReportFragment outer;

    BmiEditListener(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        outer.showWeightHeightDialog(0);
    }
}
