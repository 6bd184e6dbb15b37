package workout.homeworkouts.workouttrainer.fragments;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.view.CounterView;

/**
 * Keeps the rest counter on the workout's own count, which stands still while the workout is held
 * (for example by the exit prompt).
 */
class RestCountChangeListener implements CounterView.CountChangeListener {
    final RestFragment fragment;

    RestCountChangeListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        fragment.contentView.setCount(WorkoutPrefs.getCacheInt(fragment.activity, "total_counts", 30)
                - WorkoutPrefs.getCacheInt(fragment.activity, "left_counts", 0));
    }
}
