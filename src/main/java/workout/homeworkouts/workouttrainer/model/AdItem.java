package workout.homeworkouts.workouttrainer.model;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The native ad row; the loaded ad view goes into its container.
 */
public class AdItem extends WorkoutItem {
    private final LinearLayout adContainer;

    public AdItem(Activity activity) {
        super(-1, 0, "", "");
        adContainer = new LinearLayout(activity);
    }

    public LinearLayout getAdContainer() {
        return adContainer;
    }
}
