/*
 * Lists the exercises of the plan whose type comes in the intent's "type" extra, lets the user set
 * the rounds and starts the plan. The start button opens the warm-up prompt (type 0). Its apply
 * and skip answers both pass the same type to ExerciseActivity.start, with the warm-up on or off,
 * and cancelling leaves the user here. The rounds button opens a number picker seeded with the
 * stored count, writes the choice to task_round and refreshes its own label.
 */
package workout.homeworkouts.workouttrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.dialog.NumberDialogFragment;
import workout.homeworkouts.workouttrainer.dialog.WarmUpDialogFragment;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

/**
 * A plan's exercises, each with its seconds, the rounds setting (task_round) and the button that
 * starts the plan, after asking whether to warm up first.
 */
public class InstructionActivity extends AppCompatActivity implements WarmUpDialogFragment.WarmUpDialogListener {
    /**
     * Upper bound of the rounds picker; the lower bound is 1.
     */
    private static final int MAX_ROUNDS = 5;

    protected int type;
    private Button roundsButton;

    /**
     * Passes the intent on unchanged, so the caller must put the "type" extra in it.
     */
    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // Without the extra, the plan of type 0 is shown and started.
        type = getIntent().getIntExtra("type", 0);
        LinearLayout list = findViewById(R.id.exercise_list);
        for (WorkoutStore.Exercise exercise : WorkoutStore.getInstance(this).getExercises(type)) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            // For example, an exercise of 30 seconds reads as its name, two spaces, then "30s".
            row.setText(exercise.name + "  " + exercise.time + "s");
            list.addView(row);
        }
        Button startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(v -> {
            WarmUpDialogFragment dialog = new WarmUpDialogFragment();
            // Type 0 asks about the warm-up; ExerciseActivity uses type 1 for the stretch prompt.
            dialog.setType(0);
            dialog.show(getSupportFragmentManager(), "warm_up");
        });
        roundsButton = findViewById(R.id.btn_rounds);
        showRounds();
        roundsButton.setOnClickListener(v -> {
            NumberDialogFragment dialog = new NumberDialogFragment();
            dialog.setDialogValues(getString(R.string.workout_rounds), getString(R.string.workout_rounds_unit),
                    1, MAX_ROUNDS, WorkoutPrefs.getTaskRound(this));
            dialog.setOnValueSetListener(value -> {
                // The label is refreshed only after the value is stored, because showRounds reads
                // it back from WorkoutPrefs.
                WorkoutPrefs.setPrefInt(this, "task_round", value);
                showRounds();
            });
            dialog.show(getSupportFragmentManager(), "rounds");
        });
    }

    private void showRounds() {
        roundsButton.setText(getString(R.string.workout_rounds_x, WorkoutPrefs.getTaskRound(this)));
    }

    @Override
    public void onApplyClicked() {
        ExerciseActivity.start(this, type, true);
    }

    @Override
    public void onSkipClicked() {
        ExerciseActivity.start(this, type, false);
    }

    /**
     * Cancelling starts nothing and keeps the list on screen.
     */
    @Override
    public void onDialogCancelled() {
    }
}
