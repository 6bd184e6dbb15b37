package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;

public class DeviceUtils {

    /**
     * The home tab's header row fits only on screens at least 560dp tall.
     */
    public static boolean shouldShowHeader(Context context) {
        return context.getResources().getConfiguration().screenHeightDp >= 560;
    }
}
