/*
 * Supplies the result header's numbers from preferences. loadData reads total time and exercise
 * count, and the getters return them along with weight, birth date, day text and tip text. The
 * type-21 flag switches the action to reminder settings, hides extraLayout and enables the day
 * number and day-name tip. The type-22 flag selects the stretch tip. calculateCalories also
 * records the first positive calorie total under total_cal.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;

import com.homeworkouts.mianfjsjl.R;

import d.resultlib.page.ui.base.BaseResultHeaderFragment;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;
import workout.homeworkouts.workouttrainer.utils.CalorieCalculator;

public class ResultHeaderFragment extends BaseResultHeaderFragment {

    protected long totalTimes = 0;
    protected int totalExercises = 0;

    public static ResultHeaderFragment newInstance() {
        return new ResultHeaderFragment();
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (WorkoutPrefs.isCurrentType21(hostActivity)) {
            extraLayout.setVisibility(View.GONE);
            actionButton.setText(R.string.remind_time_setting);
            actionText.setText(R.string.remind_time_setting);
        } else {
            extraLayout.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.rp_end_restart_1);
            actionText.setText(R.string.rp_end_restart_1);
        }
    }

    @Override
    protected long getBirthDate() {
        return WorkoutPrefs.getPrefLong(hostActivity, "user_birth_date", 0L);
    }

    @Override
    protected double calculateCalories() {
        double calories = CalorieCalculator.calculate(hostActivity, totalTimes);
        // total_cal is written only when the new value is positive and the stored one is still
        // zero or less. For example, stored 0 with calories 85.3 stores 85.3, while a stored 85.3
        // is never overwritten.
        if (Double.compare(calories, 0) > 0 && Float.compare(WorkoutPrefs.getPrefFloat(hostActivity,
                "total_cal", 0), 0) <= 0) {
            WorkoutPrefs.setPrefFloat(hostActivity, "total_cal", (float) calories);
        }
        return calories;
    }

    @Override
    protected String getDayText() {
        String title = "";
        if (WorkoutPrefs.isCurrentType21(hostActivity)) {
            title = String.valueOf(WorkoutProgress.getDayNumber(hostActivity));
        }
        return title;
    }

    @Override
    protected float getWeight() {
        return WorkoutPrefs.getLastInputWeight(hostActivity);
    }

    @Override
    protected String getTipText() {
        // Type 21 is checked first, so when both flags are set the day-name tip wins over the
        // stretch tip.
        if (WorkoutPrefs.isCurrentType21(hostActivity)) {
            return WorkoutProgress.getDayName(hostActivity, WorkoutProgress.getCurrentDay(hostActivity))
                    + " " + getString(R.string.complete);
        } else if (WorkoutPrefs.isCurrentType22(hostActivity)) {
            return hostActivity.getResources().getString(R.string.stretch_before_sleep_finished_tip);
        }

        return hostActivity.getResources().getString(R.string.rp_tip_action_done);
    }

    @Override
    protected int getExerciseCount() {
        return totalExercises;
    }

    @Override
    protected long getTotalTime() {
        return totalTimes;
    }

    @Override
    protected void loadData() {
        super.loadData();
        totalTimes = WorkoutPrefs.getPrefLong(hostActivity, "current_total_times", 0L);
        // A negative stored total is clamped to 0, so getTotalTime and calculateCalories never see
        // a negative time.
        if (totalTimes < 0) {
            totalTimes = 0;
        }
        totalExercises = WorkoutPrefs.getPrefInt(hostActivity, "current_total_exercises", 0);
    }

    @Override
    protected String getPageName() {
        return "ResultHeaderFragment";
    }
}
