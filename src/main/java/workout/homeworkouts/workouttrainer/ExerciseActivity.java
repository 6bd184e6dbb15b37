package workout.homeworkouts.workouttrainer;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.homeworkouts.mianfjsjl.R;

import org.json.JSONArray;

import workout.homeworkouts.workouttrainer.dialog.ExitDialogFragment;
import workout.homeworkouts.workouttrainer.dialog.WarmUpDialogFragment;
import workout.homeworkouts.workouttrainer.fragments.PauseFragment;
import workout.homeworkouts.workouttrainer.fragments.RestFragment;
import workout.homeworkouts.workouttrainer.fragments.TaskFragment;
import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.ProgressState;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;
import workout.homeworkouts.workouttrainer.utils.CalorieCalculator;
import workout.homeworkouts.workouttrainer.utils.FrameAnimator;
import workout.homeworkouts.workouttrainer.utils.Tracker;
import workout.homeworkouts.workouttrainer.utils.WorkoutStore;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseNameProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseTimeProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseTypeProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.FrameAssetLoaderFactory;

/**
 * Runs the current plan: its round ids task_round times over (the warm-up before it and the
 * stretch after it once each), every exercise counting down its seconds, then a rest of
 * getRestTime seconds before the next. The screens poll what it keeps in the cache: current_task
 * (the index in the round ids, during a rest the exercise to come), current_total_task,
 * current_round, and total_counts and left_counts of the exercise or rest under way.
 */
public class ExerciseActivity extends AppCompatActivity implements ExitDialogFragment.ExitDialogListener,
        WarmUpDialogFragment.WarmUpDialogListener {
    /** How long snooze waits before ReminderReceiver reminds. */
    private static final long SNOOZE_DELAY_MILLIS = 15 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onSecond();
        }
    };
    /**
     * Separate from the activity, whose own onResume is a lifecycle call.
     */
    private final PauseFragment.PauseCallback pauseCallback = new PauseFragment.PauseCallback() {
        @Override
        public void onResume() {
            setPaused(false);
        }

        @Override
        public void onPrevious() {
            endPause();
            previous();
        }

        @Override
        public void onNext() {
            endPause();
            next();
        }
    };
    private boolean resting;
    private boolean paused;
    private long pausedAt;

    /**
     * Starts the plan of the given type, with the warm-up first when asked.
     */
    public static void start(Activity activity, int type, boolean warmUp) {
        // The type is set only while warm-up and stretch are off.
        WorkoutPrefs.setPrefBoolean(activity, "do_warm_up", false);
        WorkoutPrefs.setPrefBoolean(activity, "do_stretch", false);
        WorkoutPrefs.setCurrentType(activity, type);
        WorkoutPrefs.setPrefBoolean(activity, "do_warm_up", warmUp);
        activity.startActivity(new Intent(activity, ExerciseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        WorkoutPrefs.clearCache(this);
        ProgressState.reset();
        startPart();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    private int cache(String key) {
        return WorkoutPrefs.getCacheInt(this, key, 0);
    }

    /**
     * Starts the warm-up, the plan or the stretch, whichever is under way, from its first exercise.
     */
    private void startPart() {
        WorkoutPrefs.putCacheInt(this, "current_total_task", WorkoutPrefs.getCurrentRoundIds(this).length);
        WorkoutPrefs.putCacheInt(this, "current_round", 0);
        startExercise(0);
    }

    private void startExercise(int index) {
        resting = false;
        WorkoutPrefs.putCacheInt(this, "current_task", index);
        int[] times = new ExerciseTimeProvider().getTimes(this, WorkoutPrefs.getCurrentType(this));
        setCounts(times[WorkoutPrefs.clampRound(this, index)]);
        run();
    }

    private void setCounts(int seconds) {
        WorkoutPrefs.putCacheInt(this, "total_counts", seconds);
        WorkoutPrefs.putCacheInt(this, "left_counts", seconds);
    }

    /**
     * Shows the exercise or rest under way and counts it down.
     */
    private void run() {
        paused = false;
        show(resting ? new RestFragment() : new TaskFragment());
        startTicking();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.ly_container, fragment, "exercise").commit();
    }

    private void startTicking() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000L);
    }

    private void onSecond() {
        int left = cache("left_counts") - 1;
        WorkoutPrefs.putCacheInt(this, "left_counts", left);
        if (left > 0) {
            startTicking();
        } else {
            next();
        }
    }

    /**
     * After a rest its exercise; after an exercise the rest before the next one, or the end of the
     * part with the last one of its last round.
     */
    private void next() {
        if (resting) {
            startExercise(cache("current_task"));
            return;
        }
        int index = cache("current_task");
        int round = cache("current_round");
        recordExercise(index);
        ProgressState state = ProgressState.getInstance(this);
        if (++index >= cache("current_total_task")) {
            state.round.getRoundRecord().put(round);
            index = 0;
            round++;
        }
        boolean extraPart = WorkoutPrefs.isDoWarmUp(this) || WorkoutPrefs.isDoStretch(this);
        if (round >= (extraPart ? 1 : WorkoutPrefs.getTaskRound(this))) {
            partDone();
            return;
        }
        WorkoutPrefs.putCacheInt(this, "current_task", index);
        WorkoutPrefs.putCacheInt(this, "current_round", round);
        resting = true;
        setCounts(WorkoutPrefs.getRestTime(this));
        run();
    }

    /**
     * Back to the exercise before the current one (before the rest's exercise while resting), the
     * last of the round before at a round's start; the first exercise starts over.
     */
    private void previous() {
        int index = cache("current_task") - 1;
        int round = cache("current_round");
        if (index < 0 && round > 0) {
            index = cache("current_total_task") - 1;
            WorkoutPrefs.putCacheInt(this, "current_round", round - 1);
        }
        startExercise(Math.max(index, 0));
    }

    /**
     * Records the seconds done of the exercise: its type, name and seconds, e.g. [-1,"Arm
     * Circles",20].
     */
    private void recordExercise(int index) {
        int type = WorkoutPrefs.getCurrentType(this);
        int seconds = cache("total_counts") - cache("left_counts");
        String name = new ExerciseNameProvider().getNames(this, type)[WorkoutPrefs.clampRound(this, index)];
        ProgressState state = ProgressState.getInstance(this);
        state.exercise.getRecord().put(new JSONArray().put(ExerciseTypeProvider.getExerciseType(this, type))
                .put(name).put(seconds));
        state.currentTotalExercise++;
        state.currentTotalTimes += seconds * 1000L;
    }

    /**
     * The warm-up goes on into the plan; the plan offers the stretch (type 1); the stretch ends
     * the workout.
     */
    private void partDone() {
        handler.removeCallbacks(tick);
        if (WorkoutPrefs.isDoWarmUp(this)) {
            WorkoutPrefs.setPrefBoolean(this, "do_warm_up", false);
            startPart();
        } else if (WorkoutPrefs.isDoStretch(this)) {
            finishWorkout();
        } else {
            WarmUpDialogFragment dialog = new WarmUpDialogFragment();
            dialog.setType(1);
            dialog.show(getSupportFragmentManager(), "stretch");
        }
    }

    /**
     * Paused, the count stops, the cache state is saved and the pause screen shows; resumed, the
     * exercise or rest goes on from where it stopped.
     */
    public void setPaused(boolean paused) {
        handler.removeCallbacks(tick);
        if (paused) {
            this.paused = true;
            pausedAt = SystemClock.elapsedRealtime();
            WorkoutPrefs.saveCacheState(this);
            PauseFragment fragment = new PauseFragment();
            fragment.setListener(pauseCallback);
            show(fragment);
        } else {
            endPause();
            run();
        }
    }

    /**
     * Records the pause's length in milliseconds.
     */
    private void endPause() {
        ProgressState state = ProgressState.getInstance(this);
        state.pause.getRecord().put(SystemClock.elapsedRealtime() - pausedAt);
        state.currentTotalPauses++;
    }

    /**
     * Shows the current exercise's description, or its animation, from the workout data.
     */
    public void showExercise(boolean animation) {
        int type = WorkoutPrefs.getCurrentType(this);
        int index = WorkoutPrefs.clampRound(this, cache("current_task"));
        WorkoutStore.Exercise exercise = ExerciseTypeProvider.getExercises(this, type).get(index);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(exercise.name)
                .setPositiveButton(R.string.OK, null);
        if (animation) {
            ImageView image = new ImageView(this);
            final FrameAnimator animator = new FrameAnimator(this, image,
                    new FrameAssetLoaderFactory(index).loadFrames(this, type), 480, 420);
            animator.start();
            builder.setView(image).setOnDismissListener(dialog -> animator.release());
        } else {
            builder.setMessage(exercise.description);
        }
        builder.show();
    }

    /**
     * Back holds the count and asks with the exit prompt.
     */
    @Override
    public void onBackPressed() {
        handler.removeCallbacks(tick);
        ExitDialogFragment.newInstance().show(getSupportFragmentManager(), "exit");
    }

    /**
     * Ends the workout where it is, leaving nothing recorded; from is logged (0: the exit prompt
     * could not show, 1: quit, 2: snooze).
     */
    public void quitExercise(int from) {
        Tracker.getInstance().log("ExerciseActivity-quit-" + from);
        handler.removeCallbacks(tick);
        WorkoutPrefs.setPrefBoolean(this, "do_warm_up", false);
        WorkoutPrefs.setPrefBoolean(this, "do_stretch", false);
        finish();
    }

    @Override
    public void onSnooze() {
        PendingIntent remind = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + SNOOZE_DELAY_MILLIS, remind);
        quitExercise(2);
    }

    @Override
    public void onQuit() {
        quitExercise(1);
    }

    /**
     * The exit prompt is gone: the count goes on unless paused or ending.
     */
    @Override
    public void dismiss() {
        if (!paused && !isFinishing()) {
            startTicking();
        }
    }

    @Override
    public void onApplyClicked() {
        WorkoutPrefs.setPrefBoolean(this, "do_stretch", true);
        startPart();
    }

    @Override
    public void onSkipClicked() {
        finishWorkout();
    }

    @Override
    public void onDialogCancelled() {
        finishWorkout();
    }

    /**
     * Writes what the other screens read of the finished workout, then shows the result.
     */
    private void finishWorkout() {
        ProgressState state = ProgressState.getInstance(this);
        int type = WorkoutPrefs.getCurrentType(this);
        WorkoutPrefs.setPrefLong(this, "current_total_times", state.currentTotalTimes);
        WorkoutPrefs.setPrefInt(this, "current_total_exercises", state.currentTotalExercise);
        WorkoutPrefs.setPrefInt(this, "total_workout", WorkoutPrefs.getPrefInt(this, "total_workout", 0) + 1);
        WorkoutPrefs.setPrefLong(this, "total_exercise_time",
                WorkoutPrefs.getPrefLong(this, "total_exercise_time", 0L) + state.currentTotalTimes);
        WorkoutPrefs.setPrefFloat(this, "total_cal", WorkoutPrefs.getPrefFloat(this, "total_cal", 0f)
                + (float) CalorieCalculator.calculate(this, state.currentTotalTimes));
        WorkoutPrefs.addRecentWorkout(this, type);
        WorkoutPrefs.setPrefBoolean(this, "reached_result_page", true);
        WorkoutPrefs.setPrefBoolean(this, "do_stretch", false);

        long day = DateUtils.getDayStart(System.currentTimeMillis());
        DayRecord record = ResultRepository.getRecord(this, day);
        if (record == null) {
            record = new DayRecord(day);
        }
        JSONArray exercises = state.exercise.getRecord();
        for (int i = 0; i < exercises.length(); i++) {
            JSONArray exercise = exercises.optJSONArray(i);
            record.exercises.add(new DayRecord.ExerciseRecord(exercise.optInt(0), exercise.optString(1),
                    exercise.optInt(2)));
        }
        ResultRepository.saveRecord(this, record);
        // The day's body record carries the last weight and height entered.
        RecordStore.saveRecord(this, day, WorkoutPrefs.getLastInputWeight(this), WorkoutPrefs.getLastInputHeight(this));
        if (type == 21) {
            WorkoutProgress.finishCurrentDay(this);
        }
        showResult();
    }

    private void showResult() {
        ResultActivity.start(this);
        finish();
    }
}
