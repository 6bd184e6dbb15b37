package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.base.SafeClickListener;

/**
 * The history button: opens the history of the saved days.
 */
class HistoryClickListener extends SafeClickListener {

    final ReportFragment outer;

    HistoryClickListener(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        outer.openHistory();
    }
}
