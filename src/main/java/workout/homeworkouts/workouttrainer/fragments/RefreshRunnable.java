package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;

/**
 * Runs off the UI thread on resume and hands the reminder row's refresh back to the UI thread.
 */
class RefreshRunnable implements Runnable {
    final WorkoutTabFragment fragment;

    RefreshRunnable(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(fragment::insertTodayItem);
        }
    }
}
