/*
 * Builds the fragment_rest screen from cached workout state: the exercise name, a looping frame
 * animation, a CounterView sized to the screen, and an "n/total" exercise label. Most values come
 * from WorkoutPrefs cache keys (current_task, total_counts, left_counts, current_total_task). The
 * only write back is clamping current_task. The timer members it uses (running, contentView,
 * adLayout, startTimer) are inherited from TimerFragment. onTimerTick refreshes the counter and
 * calls startTimer again, pauseWorkout marks the activity and the animation paused, and the
 * lifecycle methods pause, resume and release the animator.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.ExerciseActivity;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.model.ExerciseFrames;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.FontManager;
import workout.homeworkouts.workouttrainer.utils.FrameAnimator;
import workout.homeworkouts.workouttrainer.utils.exercise.ExerciseNameProvider;
import workout.homeworkouts.workouttrainer.utils.exercise.FrameAssetLoaderFactory;
import workout.homeworkouts.workouttrainer.view.CounterView;

public class RestFragment extends TimerFragment {

    private TextView restTip;
    private TextView taskText;

    private ImageView actionImage;
    private LinearLayout countView;
    private TextView exerciseValue;
    private ImageView videoButton;
    private ImageView soundButton;
    private View rootView;

    private ImageView descriptionButton;

    /**
     * Null until setupRestViews loads frames, and it stays null if loading runs out of memory;
     * every later use checks for that.
     */
    private FrameAnimator frameAnimator;

    private void bindViews(View rootView) {
        restTip = rootView.findViewById(R.id.rest_tip);
        taskText = rootView.findViewById(R.id.frag_task_text);
        actionImage = rootView.findViewById(R.id.action_image);
        videoButton = rootView.findViewById(R.id.btn_video);
        descriptionButton = rootView.findViewById(R.id.btn_description);
        countView = rootView.findViewById(R.id.count_view);
        exerciseValue = rootView.findViewById(R.id.exercise_value);
        soundButton = rootView.findViewById(R.id.btn_sound);
    }

    private void setupRestViews() {
        ExerciseNameProvider exerciseNameProvider = new ExerciseNameProvider();
        if (FontManager.getInstance().hasCustomTypeface(activity)) {
            restTip.setTypeface(FontManager.getInstance().getTypeface(activity));
            taskText.setTypeface(FontManager.getInstance().getTypeface(activity));
        }
        int exerciseType = WorkoutPrefs.getCurrentType(activity);
        // Position in the task list, default 0. clampRound maps it to currentRound, which indexes
        // the names and selects the frames.
        int index = WorkoutPrefs.getCacheInt(activity, "current_task", 0);
        int currentRound = WorkoutPrefs.clampRound(activity, index);
        String[] nameArray = exerciseNameProvider.getNames(activity, exerciseType);

        // An index past the end of the name list is pulled back to the last entry and written to
        // the cache. For example, 13 names and index 15 give 12, shown below as 13/total. The
        // displayed name still uses currentRound, not this index.
        if (index >= nameArray.length) {
            index = nameArray.length - 1;
            WorkoutPrefs.putCacheInt(activity, "current_task", index);
        }

        taskText.setText(nameArray[currentRound]);

        videoButton.setOnClickListener(new RestVideoClickListener(this));
        descriptionButton.setOnClickListener(new RestDescriptionClickListener(this));
        soundButton.setOnClickListener(new RestSoundClickListener(this));
        rootView.setOnClickListener(new RestRootClickListener(this));

        // Usable height subtracts 25 dp stored as navigationBarHeight. With heightPixels 1920 and
        // density 3.0 that is 1920 - 75 = 1845. With a zoom factor of 1, the image is 1845 × 4.5 /
        // 13 ≈ 638 px tall and 638 × 480 / 420 ≈ 729 px wide, keeping a 480:420 ratio.
        float screenDensity = activity.getResources().getDisplayMetrics().density;
        int navigationBarHeight = (int) (25 * screenDensity);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels - navigationBarHeight;

        ViewGroup.LayoutParams layoutParams = actionImage.getLayoutParams();
        float zoomInFactor = activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_in_factor);
        layoutParams.height = (int) ((float) screenHeight * 4.5f / 13f * zoomInFactor);
        layoutParams.width = (int) (((float) layoutParams.height * 480) / 420);
        actionImage.setLayoutParams(layoutParams);
        actionImage.setAlpha(0.6f);

        // On OutOfMemoryError only the stack trace is printed; the rest of the setup continues
        // with no animator.
        try {
            ExerciseFrames allFrames =
                    new FrameAssetLoaderFactory(currentRound).loadFrames(activity, exerciseType);
            frameAnimator = new FrameAnimator(activity, actionImage,
                    allFrames, layoutParams.width, layoutParams.height);
            frameAnimator.start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        float zoomOutFactor = activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_out_factor);
        // The counter's size is a quarter of the usable height times the zoom-out factor, e.g.
        // 1845 × 3 / 12 ≈ 461 with a factor of 1. It goes into the inherited contentView field so
        // onTimerTick can update it.
        contentView = new CounterView(activity, (int) ((float) screenHeight * 3f / 12f * zoomOutFactor));
        contentView.setCountChangeListener(new RestCountChangeListener(this));
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        countView.addView(contentView);

        int count = WorkoutPrefs.getCacheInt(activity, "total_counts", 30);
        contentView.setTotalCount(count);
        int leftCount = WorkoutPrefs.getCacheInt(activity, "left_counts", 0);
        // The counter shows counts done, not counts left: a total of 30 with 10 left shows 20.
        // total_counts defaults to 30 and left_counts to 0.
        contentView.setCount(count - leftCount);
        int totalTasks = WorkoutPrefs.getCacheInt(activity, "current_total_task", 13);
        // 1-based position against current_total_task (default 13), using the possibly clamped
        // index.
        exerciseValue.setText((index + 1) + "/" + totalTasks);
    }

    @Override
    public void onDestroy() {
        // The CounterView is detached and the animator released before super.onDestroy. Both are
        // null-checked because the views may not have been built, or frame loading may have
        // failed.
        if (countView != null) {
            countView.removeAllViews();
        }
        if (frameAnimator != null) {
            frameAnimator.release();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        EventLogger.logPage(activity, "休息界面");
        rootView = inflater.inflate(R.layout.fragment_rest, null);
        bindViews(rootView);

        setupRestViews();

        // Very small screens have no room for this layout
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Screens 320 px tall or shorter hide the banner. adLayout may be null, so it is
        // checked first.
        if (screenHeight <= 320) {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        }
        // startTimer runs only after every view exists, since onTimerTick reads contentView and
        // frameAnimator.
        startTimer();
        return rootView;
    }

    @Override
    protected String getScreenName() {
        return "FragmentRest";
    }

    @Override
    public void onPause() {
        super.onPause();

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
    public void onTimerTick() {
        // Clears running and redraws the counter from the same two cache keys that setupRestViews
        // uses. It then calls startTimer again and unpauses the animation that pauseWorkout
        // paused.
        running = false;
        if (contentView != null) {
            contentView.setCount(WorkoutPrefs.getCacheInt(activity, "total_counts", 30)
                    - WorkoutPrefs.getCacheInt(activity, "left_counts", 0));
        }
        startTimer();
        if (frameAnimator != null) {
            frameAnimator.setPaused(false);
        }
    }

    @Override
    public void invalidateContent() {
        super.invalidateContent();
    }

    public void pauseWorkout() {
        // Sets running and marks the host paused. The host must be an ExerciseActivity, or the
        // cast throws ClassCastException.
        running = true;
        ((ExerciseActivity) activity).setPaused(true);
        if (frameAnimator != null) {
            frameAnimator.setPaused(true);
        }
    }
}
