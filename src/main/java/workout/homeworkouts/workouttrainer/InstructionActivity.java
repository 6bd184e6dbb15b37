package workout.homeworkouts.workouttrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

/**
 * A plan's exercises, each with its seconds, and the button that starts the plan.
 */
public class InstructionActivity extends AppCompatActivity {
    protected int type;

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        type = getIntent().getIntExtra("type", 0);
        LinearLayout list = findViewById(R.id.exercise_list);
        for (WorkoutStore.Exercise exercise : WorkoutStore.getInstance(this).getExercises(type)) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            row.setText(exercise.name + "  " + exercise.time + "s");
            list.addView(row);
        }
        Button startButton = findViewById(R.id.btn_start);
    }
}
