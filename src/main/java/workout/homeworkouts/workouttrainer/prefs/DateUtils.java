package workout.homeworkouts.workouttrainer.prefs;

import java.util.Calendar;

public class DateUtils {

    /**
     * Midnight, local time, of the day that holds the given time.
     */
    public static long getDayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
