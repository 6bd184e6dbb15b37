/*
 * Reads and writes the result table, which has one row per day start holding a DayRecord as JSON.
 * getRecord is a one-day call to getResultsInRange. saveRecord replaces the whole row for the
 * record's day, so saving overwrites that day's earlier exercises instead of merging with them.
 */
package workout.homeworkouts.workouttrainer.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.utils.DateFormatUtils;

/**
 * The exercises done each day, by day start.
 */
public class ResultRepository {

    public static DayRecord getRecord(Context context, long day) {
        Map<String, DayRecord> records = getResultsInRange(context, day, day);
        // This is null when the day has no row, and also when its JSON could not be parsed,
        // because that error is caught below and leaves the map empty.
        return records.isEmpty() ? null : records.values().iterator().next();
    }

    /**
     * The records of the days from one day start to another, both included, keyed by
     * DateFormatUtils.formatDay and in day order.
     */
    public static Map<String, DayRecord> getResultsInRange(Context context, long from, long to) {
        // LinkedHashMap keeps the ORDER BY day order of the query.
        Map<String, DayRecord> records = new LinkedHashMap<>();
        try (Cursor cursor = RecordDatabase.get(context).rawQuery(
                "SELECT day, exercises FROM result WHERE day BETWEEN ? AND ? ORDER BY day",
                new String[]{String.valueOf(from), String.valueOf(to)})) {
            while (cursor.moveToNext()) {
                long day = cursor.getLong(0);
                records.put(DateFormatUtils.formatDay(day), DayRecord.fromJson(day, cursor.getString(1)));
            }
        } catch (JSONException e) {
            // A malformed row ends the loop, and the records read before it are still returned.
            e.printStackTrace();
        }
        return records;
    }

    public static boolean saveRecord(Context context, DayRecord record) {
        try {
            ContentValues values = new ContentValues();
            values.put("day", record.getTime());
            values.put("exercises", record.toJson());
            // On the same day key, replace removes the old row and inserts this one. A result of
            // -1 means the write failed.
            return RecordDatabase.get(context).replace("result", null, values) != -1;
        } catch (JSONException e) {
            e.printStackTrace();
            // If serialization fails, nothing is written and the save reports false.
            return false;
        }
    }
}
