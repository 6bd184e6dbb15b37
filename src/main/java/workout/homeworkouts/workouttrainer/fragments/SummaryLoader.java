package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * Runs off the UI thread: reads the stored total calories and shows them, rounded to whole
 * calories, on the UI thread.
 */
class SummaryLoader implements Runnable {

    final ReportFragment outer;

    SummaryLoader(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        Activity activity = outer.getActivity();
        if (activity == null) {
            return;
        }
        final String calories = String.valueOf(Math.round(WorkoutPrefs.getPrefFloat(activity, "total_cal", 0f)));
        activity.runOnUiThread(() -> outer.totalCaloriesText.setText(calories));
    }
}
