package workout.homeworkouts.workouttrainer.prefs;

import android.content.Context;

import org.json.JSONArray;

/**
 * The state of the workout under way: what was done of each exercise, pause and round, and the
 * running totals. WorkoutPrefs.saveCacheState writes it to the preferences.
 */
public class ProgressState {

    public static class Record {
        private final JSONArray record = new JSONArray();

        public JSONArray getRecord() {
            return record;
        }

        public JSONArray getRoundRecord() {
            return record;
        }
    }

    private static ProgressState instance;

    public final Record exercise = new Record();
    public final Record pause = new Record();
    public final Record round = new Record();
    public int currentTotalExercise;
    public long currentTotalTimes;
    public int currentTotalPauses;

    public static synchronized ProgressState getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressState();
        }
        return instance;
    }

    /**
     * A new workout starts with nothing done.
     */
    public static synchronized void reset() {
        instance = new ProgressState();
    }
}
