/*
 * Reads the workout data from the assets once and keeps it in one shared instance. The file holds
 * one array of exercises and a map from plan type to a list of indexes into that array. Each plan
 * is built by looking up its indexes in order.
 */
package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The workout data from assets/workouts.json: each plan type (0-9, 21, 22, -1 warm-up, -2
 * stretch) with its exercises in order.
 */
public class WorkoutStore {

    public static class Exercise {
        public final String name;
        public final int time;
        public final String description;

        /**
         * A missing name or description becomes an empty string, and a missing time becomes 0.
         */
        Exercise(JSONObject json) {
            name = json.optString("name");
            time = json.optInt("time");
            description = json.optString("description");
        }
    }

    private static WorkoutStore instance;

    /**
     * Plans are kept in the order they were read.
     */
    private final Map<Integer, List<Exercise>> workouts = new LinkedHashMap<>();

    private WorkoutStore(Context context) {
        try (InputStream in = context.getAssets().open("workouts.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and every chunk before that is added to
            // the buffer.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            JSONArray exercises = json.getJSONArray("exercises");
            JSONObject plans = json.getJSONObject("plans");
            for (Iterator<String> types = plans.keys(); types.hasNext(); ) {
                String type = types.next();
                JSONArray ids = plans.getJSONArray(type);
                List<Exercise> plan = new ArrayList<>();
                for (int i = 0; i < ids.length(); i++) {
                    // An index shared by two plans makes two separate Exercise objects. An index
                    // outside the array throws.
                    plan.add(new Exercise(exercises.getJSONObject(ids.getInt(i))));
                }
                // A plan key that is not a number throws here and ends the load.
                workouts.put(Integer.parseInt(type), plan);
            }
        } catch (Exception e) {
            // Any failure ends construction. The instance stays null, so the next getInstance
            // reads the file again.
            throw new IllegalStateException("workouts.json cannot be read", e);
        }
    }

    public static synchronized WorkoutStore getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the instance from holding on to an activity.
            instance = new WorkoutStore(context.getApplicationContext());
        }
        return instance;
    }

    public Map<Integer, List<Exercise>> getWorkouts() {
        // The map itself is returned, so a change made by a caller changes the data for everyone.
        return workouts;
    }

    /**
     * The exercises of a plan type in order; an unknown type has none.
     */
    public List<Exercise> getExercises(int type) {
        List<Exercise> plan = workouts.get(type);
        // An unknown type gets an empty list that cannot be changed.
        return plan == null ? Collections.<Exercise>emptyList() : plan;
    }
}
