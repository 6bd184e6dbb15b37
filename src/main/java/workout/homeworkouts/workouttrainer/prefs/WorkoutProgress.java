package workout.homeworkouts.workouttrainer.prefs;

import android.content.Context;

import com.homeworkouts.mianfjsjl.R;

/**
 * The 21 days challenge (plan type 21): the day being done and the last finished day, both
 * zero-based; -1 while no day is finished.
 */
public class WorkoutProgress {
    private static final int TOTAL_DAYS = 21;

    public static int getTotalDays() {
        return TOTAL_DAYS;
    }

    public static int getCurrentDay(Context context) {
        return WorkoutPrefs.getPrefInt(context, "challenge_current_day", 0);
    }

    public static int getLastFinishedDay(Context context) {
        return WorkoutPrefs.getPrefInt(context, "challenge_last_finished_day", -1);
    }

    /**
     * Today's day: the one after the last finished, the last day once all are done.
     */
    public static int getNextDay(Context context) {
        return Math.min(getLastFinishedDay(context) + 1, TOTAL_DAYS - 1);
    }

    public static void setCurrentDay(Context context, int day) {
        WorkoutPrefs.setPrefInt(context, "challenge_current_day", day);
    }

    public static void finishCurrentDay(Context context) {
        int day = getCurrentDay(context);
        if (day > getLastFinishedDay(context)) {
            WorkoutPrefs.setPrefInt(context, "challenge_last_finished_day", day);
        }
    }

    /**
     * The current day counted from 1.
     */
    public static int getDayNumber(Context context) {
        return getCurrentDay(context) + 1;
    }

    public static String getDayName(Context context, int day) {
        return context.getString(R.string.dayx, String.valueOf(day + 1));
    }
}
