package workout.homeworkouts.workouttrainer.base;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap coming within MIN_INTERVAL ms of the last one, so a
 * double tap opens a screen or dialog only once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 600;
    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // 0 means no tap yet, so the first tap always counts.
        if (lastClickTime > 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(view);
    }

    public abstract void onSafeClick(View view);
}
