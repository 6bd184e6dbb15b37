/*
 * A bottom sheet that lists the user's recently used workouts as horizontal cards and opens the
 * one tapped. onCreateView inflates the layout, reads the recent workout type ids from
 * WorkoutPrefs and builds one WorkoutItem per id in that order; with no ids, the recent section is
 * hidden. Taps come back through onItemClick, which looks the item up in the adapter and routes
 * type 21 to the challenge screen and every other type to the instruction screen. Closing the
 * sheet notifies the BottomSheetListener given to setListener, when there is one.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.homeworkouts.mianfjsjl.R;

import java.util.ArrayList;
import java.util.List;

import workout.homeworkouts.workouttrainer.InstructionActivity;
import workout.homeworkouts.workouttrainer.TwentyOneDaysChallengeActivity;
import workout.homeworkouts.workouttrainer.adapter.RecentWorkoutAdapter;
import workout.homeworkouts.workouttrainer.adapter.recent.RecentWorkoutCallbacks.OnRecentClickListener;
import workout.homeworkouts.workouttrainer.model.WorkoutIntents;
import workout.homeworkouts.workouttrainer.model.WorkoutItem;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.Tracker;

public class WorkoutTabBottomSheetFragment extends BottomSheetDialogFragment implements OnRecentClickListener {

    /**
     * Set in both onAttach and onCreateView; used for strings, prefs and starting activities.
     */
    private Activity activity;

    private RecentWorkoutAdapter adapter;

    private RecyclerView recyclerView;

    private View recentLayout;

    private FloatingActionButton closeButton;

    /**
     * Workout type ids read from WorkoutPrefs each time the view is created.
     */
    private List<Integer> recentIds;

    private  BottomSheetListener listener;
    /**
     * Adds space only on the right of each card, which gives the horizontal gap between items in
     * the list.
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizontal;
        private final int vertical;

        public SpacingItemDecoration(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.right = horizontal;
            outRect.left = 0;
        }
    }


    @Override
    public void onDestroy() {
        // Drops the adapter reference before the fragment is destroyed.
        clearAdapter();
        super.onDestroy();
    }

    private void findViews(View parentView)
    {
        recyclerView = parentView.findViewById(R.id.recyclerView);
        closeButton = parentView.findViewById(R.id.fab_close);
        recentLayout= parentView.findViewById(R.id.recent_layout);
    }



    // Builds the card shown for a recent workout type; unknown types fall back to the classic workout.
    private WorkoutItem createItem(int type)
    {
        int imgResId = 0;
        String typeName = null;
        // Duration text defaults to "7"; types 1 ("3"), 3, 4, 5, 9 and 22 ("5") override it, and
        // type 21 uses an empty string, so types 0, 2, 6, 7 and 8 keep "7".
        String duration = "7";
        switch (type) {
            // Although default is listed first, Java picks it only for types that match no case
            // below, such as 0 or 10.
            default:
                imgResId = R.drawable.classic_7_minutes_workout;
                typeName = activity.getString(R.string.full_body_1);
                break;
            case 1:
                imgResId = R.drawable.full_body_in_3_minutes;
                typeName = activity.getString(R.string.full_body_2);
                duration = "3";
                break;
            case 2:
                imgResId = R.drawable.strengthen_body_plan_1;
                typeName = activity.getString(R.string.full_body_3);
                break;
            case 3:
                imgResId = R.drawable.strengthen_body_plan_2;
                typeName = activity.getString(R.string.full_body_4);
                duration = "5";
                break;
            case 4:
                imgResId = R.drawable.tone_abs_in_5_minutes;
                typeName = activity.getString(R.string.abs_1);
                duration = "5";
                break;
            case 5:
                imgResId = R.drawable.upper_body_in_5_minutes;
                typeName = activity.getString(R.string.upper_body_1);
                duration = "5";
                break;
            case 6:
                imgResId = R.drawable.sexy_arm_in_7_minutes;
                typeName = activity.getString(R.string.upper_body_2);
                break;
            case 7:
                imgResId = R.drawable.legs_in_7_minutes;
                typeName = activity.getString(R.string.lower_body_1);
                break;
            case 8:
                imgResId = R.drawable.butt_in_7_minutes;
                typeName = activity.getString(R.string.lower_body_2);
                break;
            case 9:
                imgResId = R.drawable.lower_boy_in_5_minutes;
                typeName = activity.getString(R.string.lower_body_3);
                duration = "5";
                break;
            case 22:
                imgResId = R.drawable.sleepy_stretch_in_5_minutes;
                typeName = activity.getString(R.string.stretch_before_sleep);
                duration = "5";
                break;
            case 21:
                imgResId = R.drawable.week_challenge;
                typeName = activity.getString(R.string.title_week_challenge);
                duration = "";
                break;
        }

        return new WorkoutItem(type, imgResId, typeName, duration);
    }

    private void openWorkout(int type)
    {

        // Type 21 opens the challenge screen directly; every other type goes through the
        // instruction screen with an intent built by WorkoutIntents.
        if (type == 21) {
            TwentyOneDaysChallengeActivity.start(activity);

        } else {
            InstructionActivity.start(activity, WorkoutIntents.build(activity,type,true));
        }
    }


    public WorkoutTabBottomSheetFragment() {
    }

    public static WorkoutTabBottomSheetFragment newInstance() {
        return new WorkoutTabBottomSheetFragment();
    }

    private BottomSheetListener getListener() {
        return listener;
    }

    public interface BottomSheetListener {
        void onBottomSheetClosed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener is attached to the dialog created by the superclass, which is cast to
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }


    private void loadRecentWorkouts()
    {
        recentIds = WorkoutPrefs.getRecentWorkouts(activity);
    }

    private void setupViews()
    {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.recent_workout_horizontal_spacing);
        int verticalSpacing =  getResources().getDimensionPixelSize(R.dimen.recent_workout_vertical_spacing);
        // A new decoration is added each time setupViews runs, which happens once per view
        // creation.
        recyclerView.addItemDecoration(new SpacingItemDecoration(horizontalSpacing,verticalSpacing));
        clearAdapter();

        // Cards are appended to the list after it is handed to the adapter, following recentIds
        // order; for example, ids [4, 21] give an abs card with duration "5" followed by a week
        // challenge card with no duration.
        if (recentIds.size() > 0) {
            ArrayList<WorkoutItem> items = new ArrayList<>();
            adapter = new RecentWorkoutAdapter(activity, items, this);
            recyclerView.setAdapter(adapter);
            recentLayout.setVisibility(View.VISIBLE);
            for (Integer integer : recentIds) {
                items.add(createItem(integer));
            }
        } else {
            recentLayout.setVisibility(View.GONE);
        }
        // The close button's handler receives this fragment.
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View parentView = inflater.inflate(R.layout.dialog_workout_tab_bottom_sheet, container, false);
        findViews(parentView);
        // Recent ids must be loaded before setupViews, which reads their size.
        loadRecentWorkouts();
        setupViews();
        return parentView;
    }

    private void clearAdapter()
    {
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told after the superclass has handled the dismissal, and only when one
        // was set.
        super.onDismiss(dialog);
        Log.v("BottomSheet", "onDismiss");
        if (getListener() != null) {
            getListener().onBottomSheetClosed();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position)
    {
        // The position indexes the adapter's items, which follow recentIds order.
        WorkoutItem item = adapter.getItem(position);
        int type = item.getType();
        EventLogger.log(activity, "WorkoutTabBottomSheetFragment", "点击recent workout item-type=" + type);
        Tracker.getInstance().log("WorkoutTabBottomSheetFragment-点击recent workout item-type=" + type);
        openWorkout(type);
    }


    public void setListener(BottomSheetListener listener) {
        this.listener = listener;
    }

}
