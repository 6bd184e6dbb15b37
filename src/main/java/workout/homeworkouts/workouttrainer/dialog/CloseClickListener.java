package workout.homeworkouts.workouttrainer.dialog;

import android.view.View;

/**
 * The close button of the recent workouts sheet.
 */
class CloseClickListener implements View.OnClickListener {
    final WorkoutTabBottomSheetFragment fragment;

    CloseClickListener(WorkoutTabBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
