/*
 * Checks WorkoutPrefs' storage rules against the Robolectric application's shared preferences,
 * with no screen involved. Most tests set a value through a setter or a raw pref key, then read it
 * back through the other path to pin down how the value is stored, defaulted or kept.
 * ProgressState is used only to fill the in-memory workout state that saveCacheState copies into
 * preferences.
 */
package workout.homeworkouts.workouttrainer.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPrefsTest {
    /**
     * Robolectric gives every test a new application with empty preferences, which the first
     * assertions of several tests depend on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recentWorkoutsKeepTheNewestThree() {
        assertFalse(WorkoutPrefs.hasRecentWorkouts(context));
        WorkoutPrefs.addRecentWorkout(context, 5);
        WorkoutPrefs.addRecentWorkout(context, 2);
        // Adding 5 again moves it to the front instead of listing it twice.
        WorkoutPrefs.addRecentWorkout(context, 5);
        assertEquals(List.of(5, 2), WorkoutPrefs.getRecentWorkouts(context));
        WorkoutPrefs.addRecentWorkout(context, 7);
        WorkoutPrefs.addRecentWorkout(context, 9);
        // Only the newest three stay, newest first: 2 was the oldest of 5, 2, 7 and 9, so it is
        // dropped.
        assertEquals(List.of(9, 7, 5), WorkoutPrefs.getRecentWorkouts(context));
        WorkoutPrefs.addRecentWorkout(context, 7);
        assertEquals(List.of(7, 9, 5), WorkoutPrefs.getRecentWorkouts(context));
        assertTrue(WorkoutPrefs.hasRecentWorkouts(context));
    }

    @Test
    public void newUserFlagIsTakenOnce() {
        assertTrue(WorkoutPrefs.takeNewUserFlag(context));
        // The first call returns true and uses up the flag.
        assertFalse(WorkoutPrefs.takeNewUserFlag(context));
    }

    @Test
    public void currentTypeStaysDuringWarmUpOrStretch() {
        WorkoutPrefs.setCurrentType(context, 22);
        assertTrue(WorkoutPrefs.isCurrentType22(context));
        WorkoutPrefs.setPrefBoolean(context, "do_warm_up", true);
        WorkoutPrefs.setCurrentType(context, 21);
        // While do_warm_up is set, setCurrentType leaves the stored type alone.
        assertEquals(22, WorkoutPrefs.getCurrentType(context));
        WorkoutPrefs.setPrefBoolean(context, "do_warm_up", false);
        WorkoutPrefs.setCurrentType(context, 21);
        assertTrue(WorkoutPrefs.isCurrentType21(context));
        assertTrue(WorkoutPrefs.isNotCurrentType22(context));
    }

    @Test
    public void countInIsStoredAsOffsetAndRestTimeDefaultsToTen() {
        assertEquals(15, WorkoutPrefs.getCountInTime(context));
        WorkoutPrefs.setCountInTime(context, 8);
        // The key holds 3 for a count-in of 8, and the getter turns it back into 8.
        assertEquals(3, WorkoutPrefs.getPrefInt(context, "countin_time", 0));
        assertEquals(8, WorkoutPrefs.getCountInTime(context));
        assertEquals(10, WorkoutPrefs.getRestTime(context));
        // After getRestTime, the rest_time key itself reads 10, not just the getter's default.
        assertEquals(10, WorkoutPrefs.getPrefInt(context, "rest_time", 0));
    }

    @Test
    public void onlyChallengeAndStretchPlansGetAClickedFlag() {
        assertTrue(WorkoutPrefs.isWorkoutClickNeeded(context, 21));
        assertFalse(WorkoutPrefs.isWorkoutClickNeeded(context, 3));
        WorkoutPrefs.markWorkoutClicked(context, 21);
        WorkoutPrefs.markWorkoutClicked(context, 3);
        assertFalse(WorkoutPrefs.isWorkoutClickNeeded(context, 21));
        assertTrue(WorkoutPrefs.isWorkoutClickNeeded(context, 22));
        // Marking a plan type that needs no flag writes nothing under its key, and marking 21
        // leaves 22 unmarked.
        assertFalse(WorkoutPrefs.getPrefBoolean(context, "is_workout_clicked_prefix_3", false));
    }

    @Test
    public void roundsComeFromTheWorkoutData() {
        assertTrue(WorkoutPrefs.hasWorkoutsAvailable(context));
        WorkoutPrefs.setCurrentType(context, 1);
        assertArrayEquals(new String[]{"0", "1", "2", "3", "4", "5"}, WorkoutPrefs.getCurrentRoundIds(context));

        WorkoutPrefs.setPrefBoolean(context, "do_warm_up", true);
        // With warm-up on, the current rounds are the warm-up's four.
        assertEquals("0,1,2,3", WorkoutPrefs.getCurrentWorkoutRounds(context));
        WorkoutPrefs.setPrefBoolean(context, "do_warm_up", false);

        WorkoutPrefs.setPrefBoolean(context, "is_shuffle_rounds_on", true);
        WorkoutPrefs.setWorkoutRounds(context, 0);
        String[] shuffled = WorkoutPrefs.getShufflePlanRounds(context).split(",");
        // The ids are sorted as numbers, since string order would put 10 and 11 before 2; the
        // shuffle holds each of the twelve ids once.
        Arrays.sort(shuffled, (a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        assertEquals("0,1,2,3,4,5,6,7,8,9,10,11", String.join(",", shuffled));
        assertEquals(4, WorkoutPrefs.getShuffleStretchRounds(context).split(",").length);

        WorkoutPrefs.setPrefString(context, "plan_rounds_1", "4,9,12");
        // A stored plan_rounds_1 list replaces the default rounds for type 1.
        assertEquals("4,9,12", WorkoutPrefs.getCurrentWorkoutRounds(context));
        assertEquals(5, WorkoutPrefs.clampRound(context, 2));
        assertEquals(4, WorkoutPrefs.clampRound(context, 0));
        assertEquals(7, WorkoutPrefs.clampRound(context, 7));

        WorkoutPrefs.setCurrentType(context, 21);
        WorkoutPrefs.setPrefString(context, "plan_rounds_21", "3");
        // For type 21 the stored list is not used, and the rounds are 0 to 7.
        assertEquals("0,1,2,3,4,5,6,7", WorkoutPrefs.getCurrentWorkoutRounds(context));
    }

    @Test
    public void progressCountsTimeCaloriesOrWorkouts() {
        assertFalse(WorkoutPrefs.hasAnyProgress(context));
        WorkoutPrefs.setPrefFloat(context, "total_cal", 0.5f);
        // Any positive calorie total, even 0.5, counts as progress.
        assertTrue(WorkoutPrefs.hasAnyProgress(context));
    }

    @Test
    public void cacheStateSurvivesClearingTheCache() {
        ProgressState state = ProgressState.getInstance(context);
        state.exercise.getRecord().put(3);
        state.currentTotalExercise = 4;
        state.currentTotalTimes = 120L;
        WorkoutPrefs.putCacheInt(context, "current_task", 2);
        // saveCacheState copies the in-memory record, pauses and totals into cache_* prefs that
        // clearCache keeps, while cache ints such as current_task go back to their defaults.
        WorkoutPrefs.saveCacheState(context);
        WorkoutPrefs.clearCache(context);
        assertEquals(-1, WorkoutPrefs.getCacheInt(context, "current_task", -1));
        assertEquals("[3]", WorkoutPrefs.getPrefString(context, "cache_exercise", ""));
        assertEquals("[]", WorkoutPrefs.getPrefString(context, "cache_pause", ""));
        assertEquals(4, WorkoutPrefs.getPrefInt(context, "cache_currenttotalexercise", 0));
        assertEquals(120L, (long) WorkoutPrefs.getPrefLong(context, "cache_currenttotaltimes", 0L));
    }
}
