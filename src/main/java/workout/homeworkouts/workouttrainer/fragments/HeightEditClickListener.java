/*
 * Holds the ReportFragment passed in at construction and uses it for both steps of a click. The
 * fragment's activity is the context for the event log, and the fragment's own method opens the
 * dialog.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import workout.homeworkouts.workouttrainer.base.SafeClickListener;
import workout.homeworkouts.workouttrainer.utils.EventLogger;

/**
 * Logs the click, then calls ReportFragment's showWeightHeightDialog with argument 1.
 */
class HeightEditClickListener extends SafeClickListener {

    final ReportFragment outer;

    HeightEditClickListener(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        EventLogger.logEvent(outer.getActivity(), "LWCalendarActivity", "点击编辑height");
        outer.showWeightHeightDialog(1);
    }
}
