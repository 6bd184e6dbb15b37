package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The round ids of a plan, comma-joined: each id is an exercise's index in the plan (-1 is the
 * warm-up, -2 the stretch).
 */
public class RoundsHelper {

    public static String getDefaultRounds(Context context, int type) {
        return TextUtils.join(",", roundIds(context, type));
    }

    public static String getShuffledRounds(Context context, int type) {
        List<Integer> ids = roundIds(context, type);
        Collections.shuffle(ids);
        return TextUtils.join(",", ids);
    }

    private static List<Integer> roundIds(Context context, int type) {
        List<Integer> ids = new ArrayList<>();
        int count = WorkoutStore.getInstance(context).getExercises(type).size();
        for (int i = 0; i < count; i++) {
            ids.add(i);
        }
        return ids;
    }
}
