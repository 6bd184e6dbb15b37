/*
 * Builds the home workout list: onCreateView inflates the layout, setupRecyclerView fills rows via
 * buildItems and wraps them in a WorkoutAdapter, setupNativeAd may insert an AdItem row and start
 * loading into it, and loadBanner adds the banner. Row taps, the challenge card, the bottom sheet
 * and the play button all route back here, and plan and challenge taps mark the workout clicked,
 * log the tap and launch an activity. Each resume checks the day-dependent row and starts a
 * background refresh thread, and onActivityResult rebuilds the rows after a goal is set while
 * keeping ad rows in place.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.homeworkouts.mianfjsjl.R;

import app.ads.AdPlacements;

import java.util.ArrayList;

import workout.homeworkouts.workouttrainer.InstructionActivity;
import workout.homeworkouts.workouttrainer.SetGoalActivity;
import workout.homeworkouts.workouttrainer.TwentyOneDaysChallengeActivity;
import workout.homeworkouts.workouttrainer.adapter.WorkoutAdapter;
import workout.homeworkouts.workouttrainer.adapter.holder.WorkoutListeners;
import workout.homeworkouts.workouttrainer.adapter.holder.ChallengeHolder.ChallengeListener;
import workout.homeworkouts.workouttrainer.dialog.WorkoutTabBottomSheetFragment;
import workout.homeworkouts.workouttrainer.model.AdItem;
import workout.homeworkouts.workouttrainer.model.HeaderItem;
import workout.homeworkouts.workouttrainer.model.PlaceholderItem;
import workout.homeworkouts.workouttrainer.model.PlanItem;
import workout.homeworkouts.workouttrainer.model.ChallengeItem;
import workout.homeworkouts.workouttrainer.model.ReminderItem;
import workout.homeworkouts.workouttrainer.model.SectionItem;
import workout.homeworkouts.workouttrainer.model.WorkoutIntents;
import workout.homeworkouts.workouttrainer.model.WorkoutItem;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.AdUnitIds;
import workout.homeworkouts.workouttrainer.utils.DeviceUtils;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.LanguageHelper;
import workout.homeworkouts.workouttrainer.utils.Tracker;

public class WorkoutTabFragment extends AdBannerFragment implements ChallengeListener, WorkoutTabBottomSheetFragment.BottomSheetListener, WorkoutListeners.ItemClickListener {
    /**
     * Set in onAttach and again from getActivity() in onCreateView.
     */
    Activity activity;
    private View rootView;

    private RecyclerView recyclerView ;

    /**
     * Package-visible so NativeAdListener can reach its rows; null before setupRecyclerView and
     * after onDestroy.
     */
    WorkoutAdapter adapter;

    /**
     * Day start of when the list was built or its header last redrawn; refreshTodayIcon compares
     * it with today's.
     */
    private long lastDay;
    private final int maxItems = 10 ;
    /**
     * Replaced by a new list on each buildItems call; onActivityResult copies the old ad rows into
     * the new one.
     */
    private ArrayList<WorkoutItem> items = new ArrayList<>();

    /**
     * Created by setupNativeAd only when a native ad row is added; onDestroyView calls it with the
     * activity.
     */
    private d.h.b.a.a.f_2 adLoader;

    /**
     * Package-visible for FabClickListener, which animates it.
     */
    FloatingActionButton playButton;

    /**
     * Exceptions from creating or showing the sheet, including a ClassCastException when the
     * activity is not an AppCompatActivity, are printed and swallowed.
     */
    final void showBottomSheet() {
        try {
            WorkoutTabBottomSheetFragment bottomSheetFragment = WorkoutTabBottomSheetFragment.newInstance();
            bottomSheetFragment.setListener(this);
            bottomSheetFragment.show(((AppCompatActivity)activity).getSupportFragmentManager(),
                    "WorkoutTabBottomSheetFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startWorkout(int id) {
        // Marks the workout clicked, reapplies the stored language index (-1 when none is stored)
        // and starts InstructionActivity with what WorkoutIntents.build returns for this id.
        WorkoutPrefs.markWorkoutClicked(activity, id);

        LanguageHelper.applyLanguage(activity, WorkoutPrefs.getPrefInt(activity, "langage_index", -1));
        InstructionActivity.start(activity, WorkoutIntents.build(activity, id, true));
    }

    public static WorkoutTabFragment newInstance() {
        return new WorkoutTabFragment();
    }

    private void setupRecyclerView() {
        // Skipped entirely when the fragment is not added, so adapter and the play button listener
        // stay unset.
        if(!isAdded()) {
            return;
        }

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Add spacing decoration
        int sectionSpacing = activity.getResources().getDimensionPixelSize(R.dimen.workout_tab_header_spacing);
        int itemSpacing = activity.getResources().getDimensionPixelSize(R.dimen.workout_tab_item_spacing);
        // Each call adds another decoration; this method runs only from onCreateView, so each
        // newly inflated RecyclerView gets one.
        recyclerView.addItemDecoration(new SpacingDecoration(sectionSpacing, itemSpacing));

        buildItems();

        // The previous adapter reference is dropped before the new adapter is built from the fresh
        // items.
        clearAdapter() ;

        // Create adapter and pass callbacks
        adapter = new WorkoutAdapter(activity, items,
                this,
                this,
                new PlanClickListener(this),
                new ReminderClickListener(this),
                new AdClickListener(this));

        recyclerView.setAdapter(adapter);
        // Starts the daily comparison from today, so refreshTodayIcon redraws the header only
        // after the day changes.
        lastDay = DateUtils.getDayStart(System.currentTimeMillis());


        // The play button shows only when recent workouts are stored.
        if(WorkoutPrefs.hasRecentWorkouts(activity)) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }

        playButton.setOnClickListener(new FabClickListener(this));

    }


    private void setupNativeAd() {
        boolean hasProgress = WorkoutPrefs.hasAnyProgress(activity) ;
        // Computed before the checks below. With progress, buildItems puts a ReminderItem first,
        // giving reminder, header, challenge, section, plan 0, plan 1, so index 6 falls right
        // after plan 1; without progress the same place is index 5.
        int position = hasProgress? 6 : 5 ;

        // Each of the three checks below ends setup with no ad row inserted.
        if (!d.g.a.b.j.a().a(activity)) {
            return;
        }

        if (WorkoutPrefs.getPrefBoolean(activity, "remove_ads", false)) {
            return;
        }

        if(!WorkoutPrefs.hasReachedResultPage(activity)) {
            return ;
        }

        AdItem ad = new AdItem(activity) ;
        // The AdItem row is inserted before the ad loads, and NativeAdListener later fills that
        // index only if an AdItem still sits there.
        adapter.getItems().add(position, ad) ;
        adapter.notifyItemInserted(position);

        d.h.b.a.d_2 adList = new d.h.b.a.d_2(new NativeAdListener(this, position)) ;
        adList.addAll(AdPlacements.getNativeAds(getActivity(), R.layout.workout_tab_native_ad_layout, AdUnitIds.getNativeOrder()));
        adLoader = new d.h.b.a.a.f_2(getActivity(), adList) ;
    }

    private void refreshTodayIcon() {
        // Needs at least one row, since getItemViewType(0) is read below.
        if (activity != null && isAdded() && adapter != null && adapter.getItemCount() > 0) {

            long nowDay = DateUtils.getDayStart(System.currentTimeMillis());

            // Looks past a leading reminder row. The next row is redrawn only if it is the header
            // and its day start differs from lastDay, so this happens at most once per day.
            int position = adapter.getItemViewType(0) == WorkoutAdapter.TYPE_REMINDER ? 1 : 0;
            if (adapter.getItemViewType(position) == WorkoutAdapter.TYPE_HEADER) {
                if (lastDay != nowDay) {
                    adapter.notifyItemChanged(position);
                    lastDay = nowDay;
                }
            }
        }
    }

    private void refreshInBackground() {
        // Starts a new thread on every call; RefreshRunnable is given this fragment.
        new Thread(new RefreshRunnable(this)).start();
    }

    private void clearAdapter() {
        if(adapter != null) {
            // Only drops the field; the RecyclerView keeps whatever adapter it was given.
            adapter = null;
        }
    }

    private void buildItems() {
        // Returns without touching items when the fragment is not added, so the previous list
        // stays.
        if(!isAdded()) {
            return ;
        }

        // The capacity of 10 is only a starting size; the list grows to 17 rows, or 18 with the
        // reminder: header or placeholder, challenge card, then four sections holding eleven
        // plans.
        items = new ArrayList<>(10);

        // Same condition setupNativeAd uses to choose its insert index.
        if (WorkoutPrefs.hasAnyProgress(activity)) {
            items.add(new ReminderItem());
        }

        // Either row gets the section gap from SpacingDecoration.
        if (DeviceUtils.shouldShowHeader(getActivity())) {
            items.add(new HeaderItem());
        } else {
            items.add(new PlaceholderItem());
        }

        // Add workout items
        items.add(new ChallengeItem(21,
                R.drawable.week_challenge,
                activity.getString(R.string.title_week_challenge),
                activity.getString(R.string.sub_title_week_challenge),
                activity.getString(R.string.intro_week_challenge)));

        items.add(new SectionItem(activity.getString(R.string.full_body)));

        // List order differs from id order: id 22 is the third full body plan.
        items.add(new PlanItem(0,
                R.drawable.classic_7_minutes_workout,
                activity.getString(R.string.full_body_1),
                "7", true));

        items.add(new PlanItem(1,
                R.drawable.full_body_in_3_minutes,
                activity.getString(R.string.full_body_2),
                "3", false));


        items.add(new PlanItem(22,
                R.drawable.sleepy_stretch_in_5_minutes,
                activity.getString(R.string.stretch_before_sleep),
                "5", false));

        items.add(new PlanItem(2,
                R.drawable.strengthen_body_plan_1,
                activity.getString(R.string.full_body_3),
                "7", true));

        items.add(new PlanItem(3,
                R.drawable.strengthen_body_plan_2,
                activity.getString(R.string.full_body_4),
                "5", true));

        items.add(new SectionItem(activity.getString(R.string.abs)));

        items.add(new PlanItem(4,
                R.drawable.tone_abs_in_5_minutes,
                activity.getString(R.string.abs_1),
                "5", false));

        items.add(new SectionItem(activity.getString(R.string.upper_body)));

        items.add(new PlanItem(5,
                R.drawable.upper_body_in_5_minutes,
                activity.getString(R.string.upper_body_1),
                "5", true));

        items.add(new PlanItem(6,
                R.drawable.sexy_arm_in_7_minutes,
                activity.getString(R.string.upper_body_2),
                "7", false));

        items.add(new SectionItem(activity.getString(R.string.lower_body)));


        items.add(new PlanItem(7,
                R.drawable.legs_in_7_minutes,
                activity.getString(R.string.lower_body_1),
                "7", false));

        items.add(new PlanItem(8,
                R.drawable.butt_in_7_minutes,
                activity.getString(R.string.lower_body_2),
                "7", false));


        items.add(new PlanItem(9,
                R.drawable.lower_boy_in_5_minutes,
                activity.getString(R.string.lower_body_3),
                "5", false));
    }

    @Override
    public void onDestroy() {
        // Drops the adapter reference before the base class's onDestroy runs.
        clearAdapter();
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        if (adLoader != null) {
            // Called with the activity only when a native ad loader was created, before the view
            // goes away.
            adLoader.a(activity);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Runs on every onResume(): the day-dependent row is redrawn before the background refresh
        // thread starts.
        refreshTodayIcon() ;
        refreshInBackground();
        super.onResume();
    }
    private void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Both must exist in fragment_tab_workout; setupRecyclerView uses them without null
        // checks.
        playButton = rootView.findViewById(R.id.play);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity ;
        if(activity != null) {
            // Applies the stored language index, -1 when none, as soon as the fragment attaches.
            LanguageHelper.applyLanguage(activity, WorkoutPrefs.getPrefInt(activity, "langage_index", -1));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getScreenName() {
        // Prefix for every Tracker lifecycle line written by AdBannerFragment.
        return "首页-WorkoutTab";
    }

    @Override
    public void onBottomSheetClosed() {
        // Logged under the same screen label as the open event in FabClickListener.
        EventLogger.logEvent(activity, "首页-WorkoutTab", "点击Fab-Start-关闭");
        Tracker.getInstance().log("首页-WorkoutTab-点击Fab-Start-关闭");

        playButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fab_slide_in));
        // Attached after startAnimation so getAnimation() returns the slide-in animation.
        playButton.getAnimation().setAnimationListener(new FabSlideInListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is taken from getActivity() before setup, since both setup steps read it throughout.
        this.activity = getActivity();

        // With a null parent, the root's own layout_ attributes are not applied.
        rootView = inflater.inflate(R.layout.fragment_tab_workout, null);
        bindViews(rootView);

        // Order matters: setupNativeAd inserts into the adapter setupRecyclerView creates, and
        // loadBanner needs rootView to find ad_layout.
        setupRecyclerView();
        setupNativeAd() ;
        loadBanner(getActivity(), rootView);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_GOAL_SET result for request code 10 triggers a rebuild.
        if (requestCode == 10 && resultCode == SetGoalActivity.RESULT_GOAL_SET) {
            if(adapter != null) {
                // Rebuild items and refresh, keeping the ad rows at their indices
                buildItems();
                // Walks the old rows in ascending order, so by the time each AdItem goes back at
                // its old index the ones before it are already in place; an ad at index 6 returns
                // to index 6 in the new list.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i) instanceof AdItem) {
                        items.add(i, adapter.getItems().get(i));
                    }
                }
                adapter.setItems(items);
            }
        }

    }

    @Override
    public void onItemClick(int position) {

        // The row's getType() value serves as the workout id for both log lines and for
        // startWorkout.
        int planId = adapter.getItems().get(position).getType();

        EventLogger.logEvent(activity, "首页-WorkoutTab", "点击workout item-type=" + planId);
        Tracker.getInstance().log("首页-WorkoutTab-点击workout item-type=" + planId);


        startWorkout(planId);
    }

    @Override
    public void onChallengeClick() {
        // Same id the ChallengeItem row is built with in buildItems; unlike plan taps, only
        // EventLogger records this tap, not Tracker.
        int challengeId = 21;

        WorkoutPrefs.markWorkoutClicked(activity, challengeId);

        EventLogger.logEvent(activity, "首页-WorkoutTab", "点击workout item-type=" + challengeId);
        TwentyOneDaysChallengeActivity.start(activity);
    }

    public void insertTodayItem() {
        if (activity == null || !isAdded() || adapter == null || adapter.getItemCount() == 0) {
            return;
        }

        // A reminder first row is only redrawn. Otherwise a ReminderItem is added at row 0, and
        // only when there is progress.
        if(adapter.getItemViewType(0) == WorkoutAdapter.TYPE_REMINDER) {
            adapter.notifyItemChanged(0);
        }else if(adapter.getItems() != null && activity != null && WorkoutPrefs.hasAnyProgress(activity)){
             // Every later row moves down one index, while NativeAdListener keeps the index it was
             // created with.
             adapter.getItems().add(0, new ReminderItem());
             adapter.notifyItemInserted(0);
        }
    }

    /**
     * Bottom gap only: sectionSpacing after the header and its placeholder, itemSpacing after
     * plans, nothing otherwise. Top, left and right are always 0.
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int sectionSpacing;
        private final int itemSpacing;

        public SpacingDecoration(int sectionSpacing, int itemSpacing) {
            this.sectionSpacing = sectionSpacing;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            // The gap comes only from the row's view type; e.g. a plan row directly above a
            // section row still gets itemSpacing below it.
            int viewType = parent.getAdapter().getItemViewType(position);

            if (viewType == WorkoutAdapter.TYPE_HEADER || viewType == WorkoutAdapter.TYPE_PLACEHOLDER) {

                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = sectionSpacing;
            } else if (viewType == WorkoutAdapter.TYPE_PLAN) {
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = itemSpacing;
            } else {
                // No spacing for other items
                outRect.top = 0;
                outRect.left = 0;
                outRect.bottom = 0;

                outRect.right = 0;
            }
        }
    }


}
