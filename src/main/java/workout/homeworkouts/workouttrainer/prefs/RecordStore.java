package workout.homeworkouts.workouttrainer.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The body records by day: weight and height from the report tab, weight and calories from the
 * result page. Values of 0 or less leave the stored ones as they are.
 */
public class RecordStore {

    /**
     * The weight of the latest day that has one, 0 when none has.
     */
    public static double getLatestWeight(Context context) {
        try (Cursor cursor = RecordDatabase.get(context).rawQuery(
                "SELECT weight FROM body WHERE weight > ? ORDER BY day DESC LIMIT 1", new String[]{"0"})) {
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        }
    }

    /**
     * The days from one day start to another, both included, that have a weight, as (day, weight)
     * in day order.
     */
    public static List<Pair<Long, Double>> getWeights(Context context, long from, long to) {
        List<Pair<Long, Double>> weights = new ArrayList<>();
        try (Cursor cursor = RecordDatabase.get(context).rawQuery(
                "SELECT day, weight FROM body WHERE weight > ? AND day BETWEEN ? AND ? ORDER BY day",
                new String[]{"0", String.valueOf(from), String.valueOf(to)})) {
            while (cursor.moveToNext()) {
                weights.add(new Pair<>(cursor.getLong(0), cursor.getDouble(1)));
            }
        }
        return weights;
    }

    public static boolean saveRecord(Context context, long day, double weight, double height) {
        ContentValues values = new ContentValues();
        if (weight > 0) values.put("weight", weight);
        if (height > 0) values.put("height", height);
        return save(context, day, values);
    }

    /**
     * The calories are added to the day's calories.
     */
    public static boolean saveWeightRecord(Context context, long day, double weight, double calories) {
        ContentValues values = new ContentValues();
        if (weight > 0) values.put("weight", weight);
        if (calories > 0) {
            values.put("calories", calories + getCalories(context, day));
        }
        return save(context, day, values);
    }

    private static double getCalories(Context context, long day) {
        try (Cursor cursor = RecordDatabase.get(context).rawQuery(
                "SELECT calories FROM body WHERE day = ?", new String[]{String.valueOf(day)})) {
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        }
    }

    private static boolean save(Context context, long day, ContentValues values) {
        // Nothing to write counts as saved.
        if (values.size() == 0) {
            return true;
        }
        SQLiteDatabase db = RecordDatabase.get(context);
        if (db.update("body", values, "day = ?", new String[]{String.valueOf(day)}) > 0) {
            return true;
        }
        values.put("day", day);
        return db.insert("body", null, values) != -1;
    }
}
