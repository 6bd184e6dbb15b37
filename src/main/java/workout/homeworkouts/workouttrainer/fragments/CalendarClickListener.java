package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.base.SafeClickListener;

/**
 * A tap on the week's calendar: opens the history of the saved days.
 */
class CalendarClickListener extends SafeClickListener {

    final ReportFragment outer;

    CalendarClickListener(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        outer.openHistory();
    }
}
