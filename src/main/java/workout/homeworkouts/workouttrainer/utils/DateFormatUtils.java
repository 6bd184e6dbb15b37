package workout.homeworkouts.workouttrainer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * The day of a time as "yyyy-MM-dd", local time: the key of the day's results.
     */
    public static String formatDay(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
