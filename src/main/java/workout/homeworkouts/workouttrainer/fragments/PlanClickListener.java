/*
 * Takes the workout type from the first entry of WorkoutPrefs.getRecentWorkouts, or 0 when that
 * list is empty. Type 21 goes to the fragment's onChallengeClick; any other type opens
 * InstructionActivity with that type.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import java.util.List;

import workout.homeworkouts.workouttrainer.InstructionActivity;
import workout.homeworkouts.workouttrainer.model.WorkoutIntents;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * A tap on the header row opens today's plan: the latest recent workout, else the classic one.
 */
class PlanClickListener implements View.OnClickListener {
    final WorkoutTabFragment fragment;

    PlanClickListener(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<Integer> recent = WorkoutPrefs.getRecentWorkouts(fragment.activity);
        // For example, recent [21, 5] gives 21 and the challenge path, and an empty list gives 0.
        int type = recent.isEmpty() ? 0 : recent.get(0);
        if (type == 21) {
            fragment.onChallengeClick();
        } else {
            InstructionActivity.start(fragment.activity, WorkoutIntents.build(fragment.activity, type, true));
        }
    }
}
