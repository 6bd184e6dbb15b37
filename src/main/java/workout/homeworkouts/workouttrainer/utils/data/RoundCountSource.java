package workout.homeworkouts.workouttrainer.utils.data;

import android.content.Context;

import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

/**
 * How many rounds (exercises) a plan type has in the workout data.
 */
public class RoundCountSource {

    public int getRoundCount(Context context, int type) {
        return WorkoutStore.getInstance(context).getExercises(type).size();
    }
}
