/*
 * Robolectric tests of the main screen's home tab. They cover the order of the rows and their
 * spacing, the goal reminder that appears once progress exists, the header shown on tall screens,
 * and opening plans and the challenge. They also cover the recent-workouts sheet, setting a weekly
 * goal, the instructions and challenge screens, and the ad slots. Each test seeds the preferences
 * first and then starts the activity, because the rows are built from them at start or resume.
 */
package workout.homeworkouts.workouttrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.homeworkouts.workouttrainer.Screens.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeworkouts.mianfjsjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs the work that start posted to the main looper, such as filling the list.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring with zero specs makes the list lay out its children, so getChildAt returns
        // rows.
        list.measure(0, 0);
        return list;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Each row is written as "viewType:title", with the title left blank when the row has
            // none, such as a placeholder or an ad.
            rows.add(list.getAdapter().getItemViewType(i) + ":" + (title == null ? "" : title.getText()));
        }
        return rows;
    }

    @Test
    public void listShowsChallengeSectionsAndPlansInOrder() {
        RecyclerView list = list(start());
        List<String> rows = rows(list);
        // With no progress and a default-height screen, the list has 17 rows, starting with a
        // type-10 placeholder that has no title.
        assertEquals(17, rows.size());
        assertEquals("10:", rows.get(0));
        assertEquals("2:21 Days Challenge", rows.get(1));
        assertEquals("3:Full Body", rows.get(2));
        assertEquals("4:Classic 7 Minutes Workout", rows.get(3));
        assertEquals("4:Sleepy Stretch", rows.get(5));
        assertEquals("4:Lower Body in 5 Minutes", rows.get(16));
        // Spacing: the placeholder gets the section spacing, plans the item spacing.
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The placeholder's 16dp margin is cast to int after scaling, so it truncates the same way
        // the layout does.
        assertEquals((int) (16 * density), ((ViewGroup.MarginLayoutParams) list.getChildAt(0).getLayoutParams()).bottomMargin);
        assertEquals((int) (8 * density), ((ViewGroup.MarginLayoutParams) list.getChildAt(3).getLayoutParams()).bottomMargin);
        // A section row, type 3, has no bottom margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) list.getChildAt(2).getLayoutParams()).bottomMargin);
        // The play button stays hidden while there are no recent workouts.
        assertEquals(View.GONE, controller.get().findViewById(R.id.play).getVisibility());
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void progressAddsTheReminderAndTallScreensTheHeader() {
        // One finished workout counts as progress, so the type-7 reminder comes first and the
        // type-9 header second.
        WorkoutPrefs.setPrefInt(RuntimeEnvironment.getApplication(), "total_workout", 1);
        List<String> rows = rows(list(start()));
        assertEquals("7:Set your weekly goal", rows.get(0));
        assertTrue(rows.get(1).startsWith("9:"));
    }

    @Test
    public void resumeInsertsTheReminderOnceThereIsProgress() throws Exception {
        MainActivity activity = start();
        WorkoutPrefs.setPrefInt(activity, "total_workout", 1);
        // Resuming refreshes the rows, which adds the reminder row to the 17 rows.
        controller.pause().resume();
        // The refresh runs on its own thread, then on the UI thread.
        waitUntil(() -> rows(list(activity)).size() == 18);
        assertEquals("7:Set your weekly goal", rows(list(activity)).get(0));
        controller.pause().resume();
        // The sleep lets a second refresh finish off the main thread, and idling then runs its UI
        // step. The row count stays at 18, so the reminder is not added twice.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(18, rows(list(activity)).size());
    }

    @Test
    public void tappingAPlanMarksItAndOpensItsInstructions() {
        MainActivity activity = start();
        // Row 5 is the plan of type 22. Tapping it clears the flag that marks the plan as not yet
        // tapped.
        list(activity).getChildAt(5).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(22, intent.getIntExtra("type", -1));
        assertFalse(WorkoutPrefs.isWorkoutClickNeeded(activity, 22));

        // Row 1 is the challenge header. It opens the challenge screen and clears type 21's flag.
        list(activity).getChildAt(1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwentyOneDaysChallengeActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(WorkoutPrefs.isWorkoutClickNeeded(activity, 21));
    }

    @Test
    public void playButtonOpensTheRecentWorkoutsSheet() {
        // Type 21 is added before type 4, yet the sheet lists type 4 first, so the most recent
        // workout comes first.
        WorkoutPrefs.addRecentWorkout(RuntimeEnvironment.getApplication(), 21);
        WorkoutPrefs.addRecentWorkout(RuntimeEnvironment.getApplication(), 4);
        MainActivity activity = start();
        View play = activity.findViewById(R.id.play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        ShadowLooper.idleMainLooper();
        // The play button hides while the sheet is open and comes back when it closes.
        assertEquals(View.GONE, play.getVisibility());

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(sheet.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        RecyclerView cards = sheet.findViewById(R.id.recyclerView);
        assertEquals(List.of("0:Tone Abs in 5 Minutes", "0:21 Days Challenge"), rows(list(cards)));
        cards.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("type", -1));
        cards.getChildAt(1).performClick();
        assertEquals(TwentyOneDaysChallengeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        sheet.findViewById(R.id.fab_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /**
     * This overload lets a list inside the sheet be laid out the same way as the tab's own list.
     */
    private static RecyclerView list(RecyclerView list) {
        list.measure(0, 0);
        return list;
    }

    @Test
    public void reminderSetsTheWeeklyGoalAndRebuildsTheRows() {
        WorkoutPrefs.setPrefInt(RuntimeEnvironment.getApplication(), "total_workout", 1);
        MainActivity activity = start();
        // With progress stored, row 0 is the reminder, and tapping it asks for a goal.
        list(activity).getChildAt(0).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetGoalActivity.class.getName(), request.getComponent().getClassName());

        ActivityController<SetGoalActivity> goal = Robolectric.buildActivity(SetGoalActivity.class, request).setup();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = dialog.findViewById(R.id.wheelview_single);
        // The wheel starts at 2. After it is set to 4, the goal is stored as 5 days.
        assertEquals(2, wheel.getValue());
        wheel.setValue(4);
        // NumberPicker.setValue does not notify its listener, so the test calls the listener
        // itself.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 2, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, WorkoutPrefs.getPrefInt(activity, "exercise_goal_days", 0));
        assertTrue(goal.get().isFinishing());
        assertEquals(SetGoalActivity.RESULT_GOAL_SET, shadowOf(goal.get()).getResultCode());

        // Handing the goal result back to the tab rebuilds the rows, so the reminder now shows the
        // goal.
        shadowOf(activity).receiveResult(request, SetGoalActivity.RESULT_GOAL_SET, null);
        assertEquals("7:Weekly goal: 5 days", rows(list(activity)).get(0));
    }

    @Test
    public void instructionsListThePlanAndTheChallengeItsDays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstructionActivity.class).putExtra("type", 1);
        Activity instructions = Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
        LinearLayout exercises = instructions.findViewById(R.id.exercise_list);
        // Plan type 1 lists six exercises, each written as its name, two spaces and its seconds.
        assertEquals(6, exercises.getChildCount());
        assertEquals("Jumping Jacks  30s", ((TextView) exercises.getChildAt(0)).getText().toString());

        // The challenge's day indexes start at 0. With day index 1 finished, the screen offers day
        // index 2, labeled "Day 3", and starting it stores 2 as the current day.
        WorkoutPrefs.setPrefInt(RuntimeEnvironment.getApplication(), "challenge_last_finished_day", 1);
        ActivityController<TwentyOneDaysChallengeActivity> screen =
                Robolectric.buildActivity(TwentyOneDaysChallengeActivity.class).setup();
        Activity challenge = screen.get();
        assertEquals(21, ((LinearLayout) challenge.findViewById(R.id.day_list)).getChildCount());
        TextView startToday = challenge.findViewById(R.id.btn_start);
        assertEquals("Start - Day 3", startToday.getText().toString());
        startToday.performClick();
        assertEquals(21, shadowOf(challenge).getNextStartedActivity().getIntExtra("type", -1));
        assertEquals(2, WorkoutPrefs.getPrefInt(challenge, "challenge_current_day", 0));

        // Back from the finished day, the screen shows it done and offers the next.
        WorkoutProgress.finishCurrentDay(challenge);
        // Running restart, start and resume makes the screen rebuild its list. The list still has
        // 21 days, so the rebuild replaces the rows instead of adding to them.
        screen.pause().stop().restart().start().resume();
        assertEquals(21, ((LinearLayout) challenge.findViewById(R.id.day_list)).getChildCount());
        // Finishing day index 2 moves the offer on to "Day 4".
        assertEquals("Start - Day 4", startToday.getText().toString());
    }

    @Test
    public void adsFillTheBannerAndTheNativeRowUnlessRemoved() {
        // The test marks the result page as reached before checking that ads fill both slots.
        WorkoutPrefs.setPrefBoolean(RuntimeEnvironment.getApplication(), "reached_result_page", true);
        MainActivity activity = start();
        LinearLayout banner = activity.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        List<String> rows = rows(list(activity));
        // Row 5 becomes the type-8 native ad row, and the plan rows after it shift down by one.
        assertEquals("8:", rows.get(5));
        ViewGroup adRow = (ViewGroup) list(activity).getChildAt(5);
        assertEquals(1, ((ViewGroup) adRow.getChildAt(0)).getChildCount());

        // The first activity is destroyed so that the next start builds a new one that reads the
        // purchase flag.
        controller.pause().stop().destroy();
        // With "remove_ads" set, the banner is hidden and the ad row is left out, so the list is
        // back to 17 rows.
        WorkoutPrefs.setPrefBoolean(activity, "remove_ads", true);
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(17, rows(list(activity)).size());
    }
}
