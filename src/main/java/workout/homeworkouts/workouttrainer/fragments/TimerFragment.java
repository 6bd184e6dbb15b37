/*
 * Adds a repeating tick to AdBannerFragment: startTimer runs a java.util.Timer that, starting at
 * once and then every 30 ms, hands a message to a Handler, and stopTimer or onDestroy cancels it.
 * Only one timer exists at a time, because startTimer cancels any previous one. The attached
 * activity is kept and the stored language index is applied on attach.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.LanguageHelper;
import workout.homeworkouts.workouttrainer.view.CounterView;

public abstract class TimerFragment extends AdBannerFragment {

    public abstract void onTimerTick();

    protected CounterView contentView ;
    protected Activity activity ;

    protected boolean running = false;
    protected Timer timer;
    private Handler handler = new TimerHandler(this);

    @Override
    public void onDestroy() {
        if(timer != null) {
            timer.cancel();
            timer = null ;
        }
        super.onDestroy();
    }

    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        } else {
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one replaces it.
            timer.cancel() ;
            timer = new Timer();
        }

        timer.schedule(new PollTask(), 0L, 30L);
    }

    public void stopTimer() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void invalidateContent() {
        if(contentView != null) {
            contentView.invalidate();
        }
    }

    public class PollTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, so it only sends a message and leaves the work to
            // the handler.
            TimerFragment.this.handler.sendEmptyMessage(5);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if(activity != null) {
            LanguageHelper.applyLanguage(activity, WorkoutPrefs.getPrefInt(activity, "langage_index", -1));
        }
    }


}
