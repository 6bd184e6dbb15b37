/*
 * Holds one day's list of exercise entries and turns it into, and back from, a JSON array of
 * objects keyed type, name, seconds and mood. The day start is not written into the JSON, so
 * fromJson must be given the day again.
 */
package workout.homeworkouts.workouttrainer.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The exercises done on one day, each with the plan it belonged to, its seconds and the mood
 * given on the result page (-1 for none).
 */
public class DayRecord {

    public static class ExerciseRecord {
        public int type;
        public String name;
        public int seconds;
        /**
         * Starts at -1, so an entry stored before a mood is given keeps -1.
         */
        public int mood = -1;

        public ExerciseRecord(int type, String name, int seconds) {
            this.type = type;
            this.name = name;
            this.seconds = seconds;
        }
    }

    private final long time;
    /**
     * Public and mutable: callers add entries here before toJson is called.
     */
    public final List<ExerciseRecord> exercises = new ArrayList<>();

    public DayRecord(long time) {
        this.time = time;
    }

    /**
     * The day start of the day.
     */
    public long getTime() {
        return time;
    }

    public String toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (ExerciseRecord exercise : exercises) {
            // Each entry becomes one object, and the array keeps the list order, so fromJson
            // returns the entries in the same order.
            array.put(new JSONObject().put("type", exercise.type).put("name", exercise.name)
                    .put("seconds", exercise.seconds).put("mood", exercise.mood));
        }
        return array.toString();
    }

    public static DayRecord fromJson(long time, String json) throws JSONException {
        DayRecord record = new DayRecord(time);
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            ExerciseRecord exercise = new ExerciseRecord(item.getInt("type"), item.getString("name"), item.getInt("seconds"));
            // The constructor takes no mood, so it is set afterwards. getInt throws JSONException
            // if a key is missing, and that discards the whole record.
            exercise.mood = item.getInt("mood");
            record.exercises.add(exercise);
        }
        return record;
    }
}
