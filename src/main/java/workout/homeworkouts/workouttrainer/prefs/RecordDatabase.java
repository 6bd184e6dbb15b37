package workout.homeworkouts.workouttrainer.prefs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's records, one row a day each: the body record (weight, height and the calories
 * burned) and the day's exercises (a DayRecord as JSON).
 */
class RecordDatabase extends SQLiteOpenHelper {
    private static RecordDatabase instance;
    private static Context owner;

    private RecordDatabase(Context context) {
        super(context, "records.db", null, 1);
    }

    /**
     * The database of the application that asks: a new application gets its own.
     */
    static synchronized SQLiteDatabase get(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new RecordDatabase(owner);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE body (day INTEGER PRIMARY KEY, weight REAL NOT NULL DEFAULT 0,"
                + " height REAL NOT NULL DEFAULT 0, calories REAL NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE result (day INTEGER PRIMARY KEY, exercises TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
