/*
 * Builds the fragment_task screen for the current exercise. It shows the exercise name, a looping
 * frame animation sized to the screen, a progress bar with a count label, and three status pairs
 * for seconds, round and exercise number. Every value is read from WorkoutPrefs, and current_task
 * is mapped through clampRound to pick the name, frames and time. onCreateView logs analytics,
 * then runs bindViews, setupActionViews and setupListeners in that order, and starts the inherited
 * timer. invalidateContent moves the bar using lastProgress so it never rises, while onTimerTick
 * and pauseWorkout drive the inherited running flag and the animator.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.ExerciseActivity;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.model.ExerciseFrames;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.FontManager;
import workout.homeworkouts.workouttrainer.utils.FrameAnimator;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseNameProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseTimeProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseTypeProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.FrameAssetLoaderFactory;

public class TaskFragment extends TimerFragment {

    private TextView taskText;

    private ImageView actionImage;
    private View rootView;

    private FrameAnimator frameAnimator;
    private TextView timeLabel;
    private TextView timeValue;
    private TextView roundLabel;
    private TextView roundValue;
    private TextView exerciseLabel;
    private TextView exerciseValue;

    private ImageView soundButton;

    private ImageView videoButton;
    private ImageView descriptionButton;

    private ProgressBar actionProgress;
    private TextView actionProgressText;

    private LinearLayout statusLayout;

    /**
     * Starts at Integer.MAX_VALUE so the first invalidateContent accepts any count. After that it
     * holds the last value shown and caps later ones.
     */
    int lastProgress = Integer.MAX_VALUE;

    private void bindViews(View rootView) {
        taskText = rootView.findViewById(R.id.frag_task_text);
        actionImage = rootView.findViewById(R.id.action_image);
        videoButton = rootView.findViewById(R.id.btn_video);
        descriptionButton = rootView.findViewById(R.id.btn_description);
        actionProgress = rootView.findViewById(R.id.progress_action);
        actionProgressText = rootView.findViewById(R.id.tv_action_progress);
        statusLayout = rootView.findViewById(R.id.status_layout);

        exerciseLabel = rootView.findViewById(R.id.exercise);
        exerciseValue = rootView.findViewById(R.id.exercise_value);
        roundLabel = rootView.findViewById(R.id.round);
        roundValue = rootView.findViewById(R.id.round_value);
        timeLabel = rootView.findViewById(R.id.time);
        timeValue = rootView.findViewById(R.id.time_value);

        soundButton = rootView.findViewById(R.id.btn_sound);
    }

    private void setupActionViews() {
        float screenDensity = activity.getResources().getDisplayMetrics().density;
        // Sizing matches RestFragment.setupRestViews: usable height is the screen height minus 25
        // dp, and the image is 4.5/13 of it times the zoom-in factor, with width kept at 480:420.
        // For example, 1845 px usable with a factor of 1 gives 638 × 729; unlike the rest screen,
        // no transparency is applied.
        int navigationBarHeight = (int) (25 * screenDensity);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels - navigationBarHeight;

        ViewGroup.LayoutParams layoutParams = actionImage.getLayoutParams();
        float zoomInFactor = activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_in_factor);
        layoutParams.height = (int) ((float) screenHeight * 4.5f / 13f * zoomInFactor);
        layoutParams.width = (int) (((float) layoutParams.height * 480) / 420);
        actionImage.setLayoutParams(layoutParams);
        int exerciseType = WorkoutPrefs.getCurrentType(activity);
        int index = WorkoutPrefs.getCacheInt(activity, "current_task", 0);
        int currentRound = WorkoutPrefs.clampRound(activity, index);
        // OutOfMemoryError leaves frameAnimator null. onDestroy, onPause, onResume, onTimerTick and
        // pauseWorkout all check for that.
        try {
            ExerciseFrames allFrames =
                    new FrameAssetLoaderFactory(currentRound)
                            .loadFrames(activity, exerciseType);
            frameAnimator = new FrameAnimator(activity, actionImage,
                    allFrames, layoutParams.width, layoutParams.height);
            frameAnimator.start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // The bar's maximum and first label come from total_counts (default 30).
        // invalidateContent, called at the end of setupListeners, then replaces the label with the
        // cached left count.
        int totalCounts = WorkoutPrefs.getCacheInt(activity, "total_counts", 30);
        actionProgress.setMax(totalCounts);
        actionProgressText.setText(totalCounts + "\"");
    }

    private void setupListeners() {
        ExerciseNameProvider exerciseNameProvider = new ExerciseNameProvider();

        if (FontManager.getInstance().hasCustomTypeface(activity)) {
            taskText.setTypeface(FontManager.getInstance().getTypeface(activity));
        }
        // Only the name is indexed by the clamped round; the raw index is used for the n/total
        // label in updateRoundInfo.
        int index = WorkoutPrefs.getCacheInt(activity, "current_task", 0);
        int actionRound = WorkoutPrefs.clampRound(activity, index);
        int exerciseType = WorkoutPrefs.getCurrentType(activity);
        String[] names = exerciseNameProvider.getNames(activity, exerciseType);

        taskText.setText(names[actionRound]);
        rootView.setOnClickListener(new TaskRootClickListener(this));
        videoButton.setOnClickListener(new TaskVideoClickListener(this));
        descriptionButton.setOnClickListener(new TaskDescriptionClickListener(this));
        soundButton.setOnClickListener(new TaskSoundClickListener(this));

        if (FontManager.getInstance().hasCustomTypeface(activity)) {
            exerciseLabel.setTypeface(FontManager.getInstance().getTypeface(activity));
            exerciseValue.setTypeface(FontManager.getInstance().getTypeface(activity));

            roundLabel.setTypeface(FontManager.getInstance().getTypeface(activity));
            roundValue.setTypeface(FontManager.getInstance().getTypeface(activity));

            timeLabel.setTypeface(FontManager.getInstance().getTypeface(activity));
            timeValue.setTypeface(FontManager.getInstance().getTypeface(activity));
        }

        timeLabel.setText(getString(R.string.seconds).toUpperCase());
        exerciseLabel.setText(getString(R.string.exercise).toUpperCase());
        roundLabel.setText(getString(R.string.round).toUpperCase());
        // invalidateContent needs actionProgress bound and its maximum set, so setupListeners must
        // run after bindViews and setupActionViews.
        updateRoundInfo();
        invalidateContent();
    }

    private void updateRoundInfo() {
        // task_round is a stored pref (default 1), while current_round comes from the cache
        // (default 0), and the round is shown 1-based. For example, current_round 1 with
        // task_round 3 reads 2/3.
        int round = WorkoutPrefs.getPrefInt(activity, "task_round", 1);
        int currentRound = WorkoutPrefs.getCacheInt(activity, "current_round", 0);
        int totalTasks = WorkoutPrefs.getCacheInt(activity, "current_total_task", 13);
        int index = WorkoutPrefs.getCacheInt(activity, "current_task", 0);
        int actionRound = WorkoutPrefs.clampRound(activity, index);
        String roundText = (currentRound + 1) + "/" + round;
        // Warm-up or stretch replaces the round text with -/- whatever the cached values are.
        if (WorkoutPrefs.isDoWarmUp(activity) || WorkoutPrefs.isDoStretch(activity)) {
            roundText = "-/-";
        }

        roundValue.setText(roundText);

        int exerciseType = WorkoutPrefs.getCurrentType(activity);

        ExerciseTimeProvider timeProvider = new ExerciseTimeProvider();
        // Seconds come from the time table for the current type, indexed by the same clamped round
        // as the name and frames.
        int[] times = timeProvider.getTimes(activity, exerciseType);

        timeValue.setText(String.valueOf(times[actionRound]));

        // 1-based position against current_total_task (default 13).
        exerciseValue.setText((index + 1) + "/" + totalTasks);
    }

    @Override
    public void onDestroy() {
        // Releases the animator before super.onDestroy; this is skipped when frame loading failed.
        if (frameAnimator != null) {
            frameAnimator.release();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The clamped round and the section name of the type go into the page log and two count
        // events, all sent before the layout is inflated.
        int index = WorkoutPrefs.getCacheInt(activity, "current_task", 0);
        int roundCount = WorkoutPrefs.clampRound(activity, index);

        int exerciseType = WorkoutPrefs.getCurrentType(activity);
        ExerciseTypeProvider exerciseTypeProvider = new ExerciseTypeProvider();
        String exerciseSection = exerciseTypeProvider.getTypeName(activity, exerciseType);
        EventLogger.logPage(getActivity(), "运动界面:" + exerciseSection + "_" + roundCount);

        EventLogger.logEvent(getActivity(), "动作次数统计-按分类-" + exerciseSection, String.valueOf(roundCount));
        EventLogger.logEvent(getActivity(), "动作次数统计-总-" + exerciseSection + roundCount, "");
        rootView = inflater.inflate(R.layout.fragment_task, null);

        bindViews(rootView);
        setupActionViews();
        setupListeners();
        // startTimer runs only after every view and the animator are set up, since onTimerTick and
        // invalidateContent use them.
        startTimer();

        // Very small screens have no room for this layout
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // At 320 px or less, the inherited ad layout is hidden if it exists.
        if (screenHeight <= 320) {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The animation pauses and resumes with the fragment's lifecycle; a null animator from
        // failed loading is skipped.
        if (frameAnimator != null) {
            frameAnimator.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (frameAnimator != null) {
            frameAnimator.setPaused(false);
        }
    }

    @Override
    protected String getScreenName() {
        return "FragmentTask";
    }

    @Override
    public void onTimerTick() {
        // Clears running, calls startTimer again and unpauses the animation. Unlike RestFragment's
        // tick, it does not redraw anything itself.
        running = false;
        startTimer();
        if (frameAnimator != null) {
            frameAnimator.setPaused(false);
        }
    }

    @Override
    public void invalidateContent() {
        super.invalidateContent();
        // Shows the cached left count, capped by lastProgress so the bar can only stay level or
        // drop. For example, cached values 30, 25, 27 display as 30, 25, 25.
        int count = WorkoutPrefs.getCacheInt(activity, "left_counts", 0);

        if (count > lastProgress) {
            count = lastProgress;
        }

        actionProgress.setProgress(count);
        actionProgressText.setText(count + "\"");

        // Kept per fragment instance, so a new TaskFragment starts uncapped again.
        lastProgress = count;
    }

    public void pauseWorkout() {
        // Sets running and marks the host paused. The cast requires the host to be an
        // ExerciseActivity, otherwise it throws ClassCastException; the animator is paused too,
        // and onTimerTick unpauses it.
        running = true;
        ((ExerciseActivity) activity).setPaused(true);
        if (frameAnimator != null) {
            frameAnimator.setPaused(true);
        }
    }
}
