package workout.homeworkouts.workouttrainer.utils.data;

import android.content.Context;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * The rounds stored for a plan type ("plan_rounds_" + type), "" when none are stored.
 */
public class RoundsSource {

    public String getRounds(Context context, int type) {
        return WorkoutPrefs.getPrefString(context, "plan_rounds_" + type, "");
    }
}
