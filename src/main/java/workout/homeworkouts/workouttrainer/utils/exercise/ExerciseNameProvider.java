package workout.homeworkouts.workouttrainer.utils.exercise;

import android.content.Context;

import java.util.List;

import workout.homeworkouts.workouttrainer.utils.WorkoutStore;

public class ExerciseNameProvider {

    /**
     * The names of the exercises under way for the plan type, in the workout data's order.
     */
    public String[] getNames(Context context, int type) {
        List<WorkoutStore.Exercise> exercises = ExerciseTypeProvider.getExercises(context, type);
        String[] names = new String[exercises.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = exercises.get(i).name;
        }
        return names;
    }
}
