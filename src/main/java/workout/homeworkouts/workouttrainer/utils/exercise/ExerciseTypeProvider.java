package workout.homeworkouts.workouttrainer.utils.exercise;

import android.content.Context;

import java.util.List;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

/**
 * Which exercises of the workout data are under way for a plan type.
 */
public class ExerciseTypeProvider {

    /**
     * The warm-up (-1) or the stretch (-2) while it is on, else the plan type itself; warm-up is
     * checked first, as WorkoutPrefs.getCurrentWorkoutRounds does.
     */
    public static int getExerciseType(Context context, int type) {
        return WorkoutPrefs.isDoWarmUp(context) ? -1 : (WorkoutPrefs.isDoStretch(context) ? -2 : type);
    }

    /**
     * The exercises under way for the plan type, in the workout data's order.
     */
    public static List<WorkoutStore.Exercise> getExercises(Context context, int type) {
        return WorkoutStore.getInstance(context).getExercises(getExerciseType(context, type));
    }

    /**
     * The name that page and event logs give the exercises under way, e.g. "-1" for the warm-up.
     */
    public String getTypeName(Context context, int type) {
        return String.valueOf(getExerciseType(context, type));
    }
}
