/*
 * Wraps Android SharedPreferences with static getters and setters, most of them synchronized on
 * the class, plus helpers that combine stored values into workout decisions. The current workout
 * type decides which round list is read: getCurrentWorkoutRounds asks RoundsSource and falls back
 * to RoundsHelper defaults. getCurrentRoundIds splits that list, and clampRound caps an entry by
 * the count RoundCountSource gives. The warm-up and stretch flags steer that fallback and also
 * block setCurrentType while either flag is set. A comma-separated list of up to three recent
 * workout ids is kept, most recent first.
 */
package workout.homeworkouts.workouttrainer.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import workout.homeworkouts.workouttrainer.utils.RoundsHelper;
import workout.homeworkouts.workouttrainer.utils.WorkoutStore;
import workout.homeworkouts.workouttrainer.utils.data.RoundCountSource;
import workout.homeworkouts.workouttrainer.utils.data.RoundsSource;

/**
 * Static helpers over two preference files: "SevenMins" for settings and state, "sm_cache" for
 * data that clearCache wipes.
 */
public class WorkoutPrefs {

    /**
     * Only these two workout types take part in the clicked markers; markWorkoutClicked and
     * isWorkoutClickNeeded accept no other type. Arrays.asList gives a fixed-size list.
     */
    private static final List<Integer> validTypes = Arrays.asList(22, 21);

    /**
     * The first call returns true and stores false, so each later call returns false until the key
     * is removed. The read and the write happen under the same class lock, so two callers in this
     * process cannot both get true.
     */
    public static synchronized boolean takeNewUserFlag(Context context) {
        boolean isNewUser = getPrefBoolean(context, "new_user", true);
        if (isNewUser)
            setPrefBoolean(context, "new_user", false);
        return isNewUser;
    }

    /**
     * When no type is stored the default 0 is compared, so this check and the one below are both
     * false.
     */
    public static synchronized boolean isCurrentType22(Context context) {
        return getPrefInt(context, "current_type", 0) == 22;
    }

    public static synchronized boolean isCurrentType21(Context context) {
        return getPrefInt(context, "current_type", 0) == 21;
    }

    public static boolean isFeatureEnabled(Context context) {
        return true;
    }

    /**
     * Wipes only the sm_cache file and leaves the SevenMins file untouched; apply writes to disk
     * asynchronously.
     */
    public static synchronized void clearCache(Context context) {
        SharedPreferences.Editor editor = getCachePrefs(context).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * These values go through the main-file setters, so the cache_ keys are stored in SevenMins
     * rather than sm_cache, and clearCache does not remove them.
     */
    public static void saveCacheState(Context context) {
        setPrefString(context, "cache_exercise", ProgressState.getInstance(context).exercise.getRecord().toString());
        setPrefString(context, "cache_pause", ProgressState.getInstance(context).pause.getRecord().toString());
        setPrefString(context, "cache_round", ProgressState.getInstance(context).round.getRoundRecord().toString());
        setPrefInt(context, "cache_currenttotalexercise", ProgressState.getInstance(context).currentTotalExercise);
        setPrefLong(context, "cache_currenttotaltimes", ProgressState.getInstance(context).currentTotalTimes);
        setPrefInt(context, "cache_currenttotalpauses", ProgressState.getInstance(context).currentTotalPauses);
    }

    private static synchronized SharedPreferences getCachePrefs(Context context) {
        return context.getSharedPreferences("sm_cache", Context.MODE_PRIVATE);
    }

    private static synchronized SharedPreferences getMainPrefs(Context context) {
        return context.getSharedPreferences("SevenMins", Context.MODE_PRIVATE);
    }

    public static synchronized int getCacheInt(Context context, String key, int def) {
        return getCachePrefs(context).getInt(key, def);
    }

    public static synchronized int getPrefInt(Context context, String key, int def) {
        return getMainPrefs(context).getInt(key, def);
    }

    public static synchronized void putCacheInt(Context context, String key, int value) {
        getCachePrefs(context).edit().putInt(key, value).apply();
    }

    public static synchronized void setPrefInt(Context context, String key, int value) {
        getMainPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Uses commit, which writes to disk before returning, unlike the apply used by setPrefInt.
     */
    public static synchronized void setPrefIntSync(Context context, String key, int value) {
        getMainPrefs(context).edit().putInt(key, value).commit();
    }

    public static void setHeightUnit(Context context, int unit) {
        getMainPrefs(context).edit().putInt("height_unit", unit).apply();
    }

    public static int getHeightUnit(Context context) {
        return getMainPrefs(context).getInt("height_unit", 3);
    }

    public static float getLastInputHeight(Context context) {
        return getMainPrefs(context).getFloat("last_input_height", 0f);
    }

    public static void setWeightUnit(Context context, int unit) {
        getMainPrefs(context).edit().putInt("weight_unit", unit).apply();
    }

    public static synchronized String getShufflePlanRounds(Context context) {
        return WorkoutPrefs.getPrefString(context, "shuffle_plan_rounds", "");
    }

    /**
     * Parses the comma-separated list, so "7,4,2" becomes [7, 4, 2]. A missing or empty value
     * gives an empty list, and a non-numeric entry makes parseInt throw NumberFormatException.
     */
    public static synchronized List<Integer> getRecentWorkouts(Context context) {
        List<Integer> list = new ArrayList<>();
        String pref = WorkoutPrefs.getPrefString(context, "recent_workouts", "");
        if (!TextUtils.isEmpty(pref)) {
            String[] split = pref.split(",");
            for (String s : split) {
                list.add(Integer.parseInt(s));
            }
        }
        return list;
    }

    /**
     * Writes the value it just read back to the file, so after the first call the default of 10 is
     * stored explicitly.
     */
    public static int getRestTime(Context context) {
        int restTime = getMainPrefs(context).getInt("rest_time", DEFAULT_REST_TIME);
        getMainPrefs(context).edit().putInt("rest_time", restTime).apply();
        return restTime;
    }

    public static synchronized int getGoalStartDayOfWeek(Context context) {
        return getPrefInt(context, "exercise_goal_start_day_of_week", Calendar.SUNDAY);
    }

    public static synchronized String getShuffleStretchRounds(Context context) {
        return WorkoutPrefs.getPrefString(context, "shuffle_stretch_rounds", "");
    }

    public static synchronized int getTaskRound(Context context) {
        return getPrefInt(context, "task_round", 1);
    }

    public static synchronized String getShuffleWarmUpRounds(Context context) {
        return WorkoutPrefs.getPrefString(context, "shuffle_warm_up_rounds", "");
    }

    public static int getWeightUnit(Context context) {
        return getMainPrefs(context).getInt("weight_unit", 0);
    }

    public static synchronized boolean hasRecentWorkouts(Context context) {
        // Applies the same emptiness test as getRecentWorkouts without parsing the list.
        return !TextUtils.isEmpty(getPrefString(context, "recent_workouts", ""));
    }

    public static synchronized boolean isNotCurrentType22(Context context) {
        return getCurrentType(context) != 22;
    }

    public static synchronized boolean isNotCurrentType22Either(Context context) {
        return getCurrentType(context) != 22;
    }

    public static synchronized boolean isMobvistaAppWallEnabled(Context context) {
        return getPrefBoolean(context, "ENABLE_MOBVISTA_APPWALL_BOOL", true);
    }

    public static synchronized boolean isCoachTipEnabled(Context context) {
        return getPrefBoolean(context, "enable_coach_tip_v16", true);
    }

    public static boolean hasWorkoutsAvailable(Context context) {
        // Loads the workout list from WorkoutStore on each call and returns true when it has at
        // least one entry.
        return WorkoutStore.getInstance(context).getWorkouts().size() != 0;
    }

    public static synchronized boolean isCountdownSoundOn(Context context) {
        return getPrefBoolean(context, "countdown_sound_on", true);
    }


    public static synchronized boolean isDoStretch(Context context) {
        return getPrefBoolean(context, "do_stretch", false);
    }

    public static synchronized boolean isDoWarmUp(Context context) {
        return getPrefBoolean(context, "do_warm_up", false);
    }

    /**
     * Returns true as soon as total exercise time, total calories or total workout count is above
     * zero. Float.compare also counts a stored NaN as above zero.
     */
    public static synchronized boolean hasAnyProgress(Context context) {
        Long totalTime = getPrefLong(context, "total_exercise_time", 0L);
        float totalCal = getPrefFloat(context, "total_cal", 0f);
        int totalWorkout = WorkoutPrefs.getPrefInt(context, "total_workout", 0);
        return totalTime > 0L || Float.compare(totalCal, 0f) > 0 || totalWorkout > 0;
    }

    public static synchronized float getPrefFloat(Context context, String key, float def) {
        return getMainPrefs(context).getFloat(key, def);
    }

    public static synchronized void setPrefFloat(Context context, String key, float value) {
        getMainPrefs(context).edit().putFloat(key, value).apply();
    }

    public static synchronized int getCurrentType(Context context) {
        return getPrefInt(context, "current_type", 0);
    }

    /**
     * The is_shuffle_rounds_on flag chooses shuffled or default order for three lists: the
     * workout's own, id -1 for warm-up and id -2 for stretch. Each setter skips empty strings, so
     * an empty result leaves the previously stored list in place.
     */
    public static synchronized void setWorkoutRounds(Context context, int workoutId) {
        boolean random = getPrefBoolean(context, "is_shuffle_rounds_on", false);
        if (random) {
            setShufflePlanRounds(context, RoundsHelper.getShuffledRounds(context, workoutId));
            setShuffleWarmUpRounds(context, RoundsHelper.getShuffledRounds(context, -1));
            setShuffleStretchRounds(context, RoundsHelper.getShuffledRounds(context, -2));
        } else {
            setShufflePlanRounds(context, RoundsHelper.getDefaultRounds(context, workoutId));
            setShuffleWarmUpRounds(context, RoundsHelper.getDefaultRounds(context, -1));
            setShuffleStretchRounds(context, RoundsHelper.getDefaultRounds(context, -2));
        }
    }

    public static synchronized void setGoalStartDayOfWeek(Context context, int day) {
        setPrefInt(context, "exercise_goal_start_day_of_week", day);
    }

    public static float getLastInputWeight(Context context) {
        return getMainPrefs(context).getFloat("last_input_weight", 0f);
    }

    /**
     * Sets the marker only for types 21 and 22, and only once; any other type is ignored.
     */
    public static synchronized void markWorkoutClicked(Context context, int workoutType) {
        if (isValidType(workoutType) && !isWorkoutClicked(context, workoutType))
            setPrefBoolean(context, workoutClickedKey(workoutType), true);
    }

    public static synchronized String getPrefString(Context context, String key, String def) {
        return getMainPrefs(context).getString(key, def);
    }

    // The count-in time is stored as an offset from the minimum
    public static synchronized int getCountInTime(Context context) {
        // With nothing stored this returns 10 + 5 = 15; a stored offset of 15 returns 20.
        return getPrefInt(context, "countin_time", COUNT_IN_TIME_DEFAULT) + COUNT_IN_TIME_MIN;
    }

    public static synchronized void setCountInTime(Context context, int time) {
        // Stores the offset, so setCountInTime(20) saves 15 and getCountInTime then returns 20
        // again.
        setPrefInt(context, "countin_time", time - COUNT_IN_TIME_MIN);
    }

    /**
     * Falls back to built-in defaults when RoundsSource has nothing for the type, and always does
     * so for type 21.
     */
    public static synchronized String getCurrentWorkoutRounds(Context context) {
        int type = getCurrentType(context);
        RoundsSource db = new RoundsSource();
        String rounds = db.getRounds(context, type);
        if (TextUtils.isEmpty(rounds) || type == 21) {
            // Warm-up wins over stretch: with both flags on, -1 is used, and with neither flag on
            // the current type itself is passed.
            int iType = WorkoutPrefs.isDoWarmUp(context) ? -1 : (isDoStretch(context) ? -2 : type);
            rounds = RoundsHelper.getDefaultRounds(context, iType);
        }
        return rounds;
    }

    public static synchronized boolean getPrefBoolean(Context context, String key, boolean def) {
        return getMainPrefs(context).getBoolean(key, def);
    }

    public static synchronized void setPrefString(Context context, String key, String value) {
        getMainPrefs(context).edit().putString(key, value).apply();
    }

    public static synchronized void setShuffleWarmUpRounds(Context context, String rounds) {
        if (!TextUtils.isEmpty(rounds))
            setPrefString(context, "shuffle_warm_up_rounds", rounds);
    }

    /**
     * Takes boxed Long parameters, as does setPrefLong; passing null auto-unboxes and throws
     * NullPointerException.
     */
    public static synchronized Long getPrefLong(Context context, String key, Long def) {
        return getMainPrefs(context).getLong(key, def);
    }

    /**
     * If the rounds string is empty, split returns a one-element array holding an empty string,
     * not an empty array.
     */
    public static synchronized String[] getCurrentRoundIds(Context context) {
        String rounds = getCurrentWorkoutRounds(context);
        return rounds.split(",");
    }

    public static void setLastInputHeight(Context context, float height) {
        getMainPrefs(context).edit().putFloat("last_input_height", height).apply();
    }

    public static synchronized void setPrefBoolean(Context context, String key, boolean value) {
        getMainPrefs(context).edit().putBoolean(key, value).apply();
    }

    private static final int COUNT_IN_TIME_MIN = 5;

    private static final int COUNT_IN_TIME_DEFAULT = 10;

    private static final int DEFAULT_REST_TIME = 10;

    public static synchronized void setShufflePlanRounds(Context context, String rounds) {
        if (!TextUtils.isEmpty(rounds))
            setPrefString(context, "shuffle_plan_rounds", rounds);
    }

    /**
     * Maps a round position to the round id stored there, capped at one below the count
     * RoundCountSource reports for the current type. For example, with ids "3,7,12" and a count of
     * 10, round 2 gives id 12, which is capped to 9, while round 1 gives 7. With fewer than two
     * ids, or a position past the end, the input is returned unchanged.
     */
    public static synchronized int clampRound(Context context, int round) {
        String[] roundIds = getCurrentRoundIds(context);
        if (roundIds != null && roundIds.length >= 2 && round < roundIds.length) {
            int roundId = Integer.parseInt(roundIds[round]);
            int type = getCurrentType(context);
            int maxRoundId = new RoundCountSource().getRoundCount(context, type);
            return roundId >= maxRoundId ? maxRoundId - 1 : roundId;
        }
        return round;
    }

    public static synchronized void setPrefLong(Context context, String key, Long value) {
        getMainPrefs(context).edit().putLong(key, value).apply();
    }

    private static synchronized boolean isWorkoutClicked(Context context, int workoutType) {
        return getPrefBoolean(context, workoutClickedKey(workoutType), false);
    }

    public static synchronized void setCountdownSoundOn(Context context, boolean on) {
        setPrefBoolean(context, "countdown_sound_on", on);
    }

    public static void setLastInputWeight(Context context, float weight) {
        getMainPrefs(context).edit().putFloat("last_input_weight", weight).apply();
    }

    public static synchronized void setCurrentType(Context context, int type) {
        // While warm-up or stretch mode is on, the call is ignored and the previously stored type
        // stays.
        if ((isDoWarmUp(context) || isDoStretch(context))) {
            return;
        }
        setPrefInt(context, "current_type", type);
    }

    public static synchronized void setShuffleStretchRounds(Context context, String rounds) {
        if (!TextUtils.isEmpty(rounds))
            setPrefString(context, "shuffle_stretch_rounds", rounds);
    }

    /**
     * Moves the id to the front of a list of at most three. With "4,2,9", adding 2 removes it from
     * the list and gives "2,4,9". Adding 7 to the same list drops 9 and gives "7,4,2".
     */
    public static synchronized void addRecentWorkout(Context context, int workoutId) {
        List<Integer> workouts = getRecentWorkouts(context);
        int index = workouts.indexOf(workoutId);
        if (index != -1) {
            workouts.remove(index);
        }
        // The existing copy is removed first, so re-adding an id that is already in a full list
        // does not also drop the oldest entry.
        if (workouts.size() >= 3) {
            workouts.remove(workouts.size() - 1);
        }
        workouts.add(0, workoutId);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < workouts.size(); i++) {
            builder.append(workouts.get(i));
            if (i != workouts.size() - 1)
                builder.append(",");
        }
        setPrefString(context, "recent_workouts", builder.toString());
    }

    public static synchronized void setFanAdEnabled(Context context, boolean enabled) {
        setPrefBoolean(context, "ENABLE_FAN_AD_BOOL", enabled);
    }

    public static synchronized boolean hasReachedResultPage(Context context) {
        return getPrefBoolean(context, "reached_result_page", false);
    }

    /**
     * Builds a per-type key such as "is_workout_clicked_prefix_21".
     */
    private static synchronized String workoutClickedKey(int workoutType) {
        return "is_workout_clicked_prefix_" + workoutType;
    }

    /**
     * Returns true only for types 21 and 22 that markWorkoutClicked has not marked yet.
     */
    public static synchronized boolean isWorkoutClickNeeded(Context context, int workoutType) {
        return isValidType(workoutType) && !isWorkoutClicked(context, workoutType);
    }

    public static synchronized boolean isValidType(int workoutType) {
        return validTypes.contains(workoutType);
    }
}
