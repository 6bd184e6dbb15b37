package workout.homeworkouts.workouttrainer.utils;

import android.util.Log;

/**
 * The trail of screens and taps that goes with a crash report (Logcat, tag "Tracker").
 */
public class Tracker {
    private static final Tracker instance = new Tracker();

    public static Tracker getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("Tracker", message);
    }

    public void logException(Throwable throwable) {
        Log.e("Tracker", String.valueOf(throwable), throwable);
    }
}
