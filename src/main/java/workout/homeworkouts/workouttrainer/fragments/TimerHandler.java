package workout.homeworkouts.workouttrainer.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the poll of a TimerFragment on the main thread: message 5 refreshes its content. Messages
 * still queued once the timer is stopped are dropped.
 */
class TimerHandler extends Handler {
    final TimerFragment fragment;

    TimerHandler(TimerFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5 && fragment.timer != null) {
            fragment.invalidateContent();
        }
    }
}
