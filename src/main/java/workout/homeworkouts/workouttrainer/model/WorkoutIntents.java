/*
 * Builds the intent that opens InstructionActivity, with the plan type under "type" and the home
 * flag under "from_home".
 */
package workout.homeworkouts.workouttrainer.model;

import android.content.Context;
import android.content.Intent;

import workout.homeworkouts.workouttrainer.InstructionActivity;

/**
 * The intent that opens a plan's instructions.
 */
public class WorkoutIntents {

    /**
     * Returns a new Intent on each call and does not start it.
     */
    public static Intent build(Context context, int type, boolean fromHome) {
        Intent intent = new Intent(context, InstructionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from_home", fromHome);
        return intent;
    }
}
