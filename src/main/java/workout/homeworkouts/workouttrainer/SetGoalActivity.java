package workout.homeworkouts.workouttrainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import workout.homeworkouts.workouttrainer.dialog.GoalDayPickerDialog;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * Asks how many days a week to work out and saves it; the caller gets RESULT_GOAL_SET once a goal
 * is saved. The screen closes with its dialog.
 */
public class SetGoalActivity extends AppCompatActivity implements GoalDayPickerDialog.OnDaySelectedListener {
    public static final int RESULT_GOAL_SET = RESULT_FIRST_USER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] days = {"1", "2", "3", "4", "5", "6", "7"};
        int goalDays = WorkoutPrefs.getPrefInt(this, "exercise_goal_days", 3);
        new GoalDayPickerDialog(this, days, goalDays - 1, this).show(this);
    }

    @Override
    public void onDaySelected(int selectedDay) {
        WorkoutPrefs.setPrefInt(this, "exercise_goal_days", selectedDay + 1);
        setResult(RESULT_GOAL_SET);
    }
}
