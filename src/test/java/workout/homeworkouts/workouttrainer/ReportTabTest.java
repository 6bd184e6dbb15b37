/*
 * Drives the report tab of MainActivity under Robolectric. Each test first seeds preferences or
 * stored records, then opens the app and switches to the tab, then reads the rendered views. Work
 * the tab does off the UI thread is awaited through Screens.waitUntil, while the parts that render
 * at once are asserted right after idling the main looper. Weights go into RecordStore in pounds
 * and the tab shows them in kilograms by default, so 150, 160 and 140 lb appear as 68.0, 72.6 and
 * 63.5 kg. Tapping the report tab again re-reads the stored state, which several tests use to
 * refresh the screen after changing data.
 */
package workout.homeworkouts.workouttrainer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static workout.homeworkouts.workouttrainer.Screens.find;
import static workout.homeworkouts.workouttrainer.Screens.text;
import static workout.homeworkouts.workouttrainer.Screens.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.DateFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class ReportTabTest {
    /**
     * Milliseconds in one day, used to step back whole days from now.
     */
    private static final long DAY = 86400000L;

    /**
     * Builds and sets up MainActivity, taps the report tab and advances the main looper by 300 ms,
     * so work posted with short delays after the switch has run before tests read the views.
     */
    private static MainActivity openReport() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_report).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * The int count is multiplied by a long constant, so even 400 days cannot overflow;
     * normalizing with DateUtils.getDayStart makes two calls for the same day return the same time
     * whatever the hour.
     */
    private static long daysAgo(int days) {
        return DateUtils.getDayStart(System.currentTimeMillis() - days * DAY);
    }

    @Test
    public void totalsShowWorkoutsMinutesAndCalories() throws Exception {
        // Totals are seeded before the activity is built so the first render reads them; 125,000
        // ms is 2 min 5 s and displays as "2", and 42.6 calories display rounded as "43".
        WorkoutPrefs.setPrefInt(RuntimeEnvironment.getApplication(), "total_workout", 3);
        WorkoutPrefs.setPrefLong(RuntimeEnvironment.getApplication(), "total_exercise_time", 125_000L);
        WorkoutPrefs.setPrefFloat(RuntimeEnvironment.getApplication(), "total_cal", 42.6f);
        MainActivity activity = openReport();
        assertEquals("3", text(activity, R.id.text_total_workouts));
        assertEquals("Workouts", text(activity, R.id.tv_workout_text));
        assertEquals("2", text(activity, R.id.text_total_times));
        assertEquals("Minutes", text(activity, R.id.tv_time_tag));
        // The calorie figure is filled in asynchronously, so this polls instead of asserting at
        // once.
        waitUntil(() -> "43".equals(text(activity, R.id.text_total_calories)));

        // With one workout and 119,999 ms, just under two minutes, the labels switch to singular;
        // tapping the tab again re-renders from the new prefs.
        WorkoutPrefs.setPrefInt(activity, "total_workout", 1);
        WorkoutPrefs.setPrefLong(activity, "total_exercise_time", 119_999L);
        activity.findViewById(R.id.tab_report).performClick();
        assertEquals("Workout", text(activity, R.id.tv_workout_text));
        assertEquals("Minute", text(activity, R.id.tv_time_tag));
    }

    @Test
    public void weekMarksDoneDaysAndOpensTheHistory() {
        MainActivity activity = openReport();
        LinearLayout week = activity.findViewById(R.id.calendar_view);
        assertEquals(7, week.getChildCount());
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the child index in a strip that
        // starts on Sunday; on a Wednesday this is 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        TextView date = week.getChildAt(today).findViewById(R.id.text_week_date);
        // Today's cell shows the day of the month in force_green, and the history button stays
        // hidden while no workout is recorded.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DATE)), date.getText().toString());
        assertEquals(activity.getColor(R.color.force_green), date.getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.button_history).getVisibility());
        // Saturday is index 6 and has no following cell, so the future-day icon is only checked
        // when a later day exists.
        if (today < 6) {
            ImageView tomorrow = week.getChildAt(today + 1).findViewById(R.id.image_week_day);
            assertEquals(R.drawable.ic_calendar_future, shadowOf(tomorrow.getDrawable()).getCreatedFromResId());
        }

        // One 90-second exercise is saved for today; after the refresh, today's cell switches to
        // the goal-complete icon.
        DayRecord record = new DayRecord(daysAgo(0));
        record.exercises.add(new DayRecord.ExerciseRecord(0, "Jumping Jacks", 90));
        ResultRepository.saveRecord(activity, record);
        activity.findViewById(R.id.tab_report).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The strip is looked up again after the refresh instead of reusing the earlier reference.
        week = activity.findViewById(R.id.calendar_view);
        ImageView done = week.getChildAt(today).findViewById(R.id.image_week_day);
        assertEquals(R.drawable.ic_goal_complete, shadowOf(done.getDrawable()).getCreatedFromResId());

        // Both the history button and a tap on the week strip itself start LWHistoryActivity.
        activity.findViewById(R.id.button_history).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(LWHistoryActivity.class.getName(), history.getComponent().getClassName());
        week.performClick();
        assertEquals(LWHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The history screen is built from the captured intent and lists one entry per recorded
        // day, with 90 seconds formatted as 1:30.
        Activity list = Robolectric.buildActivity(LWHistoryActivity.class, history).setup().get();
        LinearLayout days = list.findViewById(R.id.history_list);
        assertEquals(1, days.getChildCount());
        assertEquals(DateFormatUtils.formatDay(daysAgo(0)) + "\nJumping Jacks  1:30", ((TextView) days.getChildAt(0)).getText().toString());
    }

    @Test
    public void dialogSavesWeightAndHeightAndShowsTheBmi() throws Exception {
        MainActivity activity = openReport();
        // Before any height or weight is saved, the BMI text is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.text_bmi).getVisibility());

        activity.findViewById(R.id.height_edit).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Inputs are collected depth-first over the dialog's decor view, so their indices follow
        // layout order.
        List<EditText> inputs = find(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        // Opened on the height tab, in feet and inches (unit 3).
        assertEquals(View.GONE, ((View) inputs.get(0).getParent()).getVisibility());
        // Inputs 1 and 2 take feet and inches, while input 0, whose container is hidden, still
        // receives the 70 that is saved as the weight in kilograms.
        inputs.get(1).setText("5");
        inputs.get(2).setText("11");
        inputs.get(0).setText("70");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // 5 ft 11 in is 71 in or 1.8034 m, and 70 / 1.8034² gives the 21.52 shown; the weight is
        // kept in pounds, 70 × 2.2046 ≈ 154.32.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_bmi).getVisibility());
        assertEquals("21.52", text(activity, R.id.text_bmi));
        assertEquals("5 ft 11.0 in", text(activity, R.id.text_height));
        assertEquals(154.32, RecordStore.getLatestWeight(activity), 0.01);
        waitUntil(() -> text(activity, R.id.text_weight_info).startsWith("Current 70.0 kg"));

        // The BMI's edit button opens the weight tab; the unit buttons switch to cm and to lb.
        activity.findViewById(R.id.bmi_edit).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Buttons are found depth-first; index 2's container being visible confirms the weight tab
        // is showing.
        List<Button> buttons = find(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>());
        assertEquals(View.VISIBLE, ((View) buttons.get(2).getParent()).getVisibility());
        buttons.get(3).performClick();
        // The unit buttons update the report before the dialog is confirmed: 71 in × 2.54 = 180.3
        // cm, and the stored 154.32 lb shows as 154.3 lb.
        assertEquals("180.3 cm", text(activity, R.id.text_height));
        buttons.get(2).performClick();
        waitUntil(() -> text(activity, R.id.text_weight_info).startsWith("Current 154.3 lb"));
    }

    /**
     * Sends down, move and up events with one timestamp along y = 10, giving a single horizontal
     * swipe from x = from to x = to.
     */
    private static void drag(View chart, float from, float to) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void chartShowsTheWeightsAndLoadsTheRangesAround() throws Exception {
        // Three weights in pounds: two recent ones and one 400 days back, which lies outside the
        // range loaded first.
        RecordStore.saveRecord(RuntimeEnvironment.getApplication(), daysAgo(2), 150, 0);
        RecordStore.saveRecord(RuntimeEnvironment.getApplication(), daysAgo(1), 160, 0);
        RecordStore.saveRecord(RuntimeEnvironment.getApplication(), daysAgo(400), 140, 0);
        MainActivity activity = openReport();
        SimpleDateFormat day = new SimpleDateFormat("MM/dd", Locale.getDefault());
        // The first range holds only the recent points: 160 lb is 72.6 kg, both current and
        // heaviest, and 150 lb is 68.0 kg, the lightest.
        waitUntil(() -> "Current 72.6 kg Heaviest 72.6 kg Lightest 68.0 kg".equals(text(activity, R.id.text_weight_info)));
        assertEquals(day.format(daysAgo(2)) + "  68.0 kg", text(activity, R.id.text_weight_record));

        View chart = activity.findViewById(R.id.weight_chart);
        // A swipe toward larger x loads the earlier range holding the 400-day point, after which
        // the summary covers only that 140 lb (63.5 kg) record; swiping back returns to the recent
        // range, where the shown record becomes yesterday's.
        drag(chart, 0, 100_000);
        waitUntil(() -> (day.format(daysAgo(400)) + "  63.5 kg").equals(text(activity, R.id.text_weight_record)));
        assertEquals("Current 63.5 kg Heaviest 63.5 kg Lightest 63.5 kg", text(activity, R.id.text_weight_info));
        drag(chart, 100_000, 0);
        waitUntil(() -> (day.format(daysAgo(1)) + "  72.6 kg").equals(text(activity, R.id.text_weight_record)));
    }
}
