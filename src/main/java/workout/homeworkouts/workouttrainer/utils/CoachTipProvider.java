package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseTypeProvider;

/**
 * The coach's tips for the workout under way: the descriptions that the workout data gives its
 * exercises.
 */
public class CoachTipProvider {
    private final Context context;

    private CoachTipProvider(Context context) {
        this.context = context;
    }

    /**
     * A provider reads the preferences of its context on each call, so one is made per caller.
     */
    public static CoachTipProvider getInstance(Context context) {
        return new CoachTipProvider(context);
    }

    public List<String> getTips() {
        List<String> tips = new ArrayList<>();
        for (WorkoutStore.Exercise exercise : ExerciseTypeProvider.getExercises(context, WorkoutPrefs.getCurrentType(context))) {
            if (!TextUtils.isEmpty(exercise.description)) {
                tips.add(exercise.description);
            }
        }
        return tips;
    }
}
