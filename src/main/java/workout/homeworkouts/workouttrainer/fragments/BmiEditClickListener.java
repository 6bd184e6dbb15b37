package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.base.SafeClickListener;

/**
 * The more button: opens the weight and height dialog on its weight tab.
 */
class BmiEditClickListener extends SafeClickListener {

    final ReportFragment outer;

    BmiEditClickListener(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        ReportFragment.access$5200(outer, 0);
    }
}
