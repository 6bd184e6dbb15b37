package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

public class AdUtils {

    /**
     * Ads show unless they were removed by a purchase ("remove_ads").
     */
    public static boolean isAdEnabled(Context context) {
        return !WorkoutPrefs.getPrefBoolean(context, "remove_ads", false);
    }
}
