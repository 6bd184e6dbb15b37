package workout.homeworkouts.workouttrainer.utils.exercise;

import android.content.Context;

import java.util.List;

import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

public class ExerciseTimeProvider {

    /**
     * The seconds of the exercises under way for the plan type, in the workout data's order.
     */
    public int[] getTimes(Context context, int type) {
        List<WorkoutStore.Exercise> exercises = ExerciseTypeProvider.getExercises(context, type);
        int[] times = new int[exercises.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = exercises.get(i).time;
        }
        return times;
    }
}
