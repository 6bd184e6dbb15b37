/*
 * Checks ResultActivity, the screen shown after a workout, under Robolectric. Tests usually write
 * the current plan type, duration and exercise count into WorkoutPrefs through open before
 * building the activity, so the page renders from those values. They then find views by walking
 * the header and result containers with Screens.find and pick buttons by their label. Because
 * Button extends TextView, button labels also appear among collected texts. Outcomes are read from
 * preferences, RecordStore and ResultRepository, from started activities and services, and from
 * toasts.
 */
package workout.homeworkouts.workouttrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.homeworkouts.workouttrainer.Screens.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.service.GoogleFitService;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {
    /**
     * The application context shares preferences with every activity the tests build, so values
     * set here are what the page reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * 420,000 ms is seven minutes, shown as "07:00"; the looper is idled so work posted during
     * setup has run before assertions.
     */
    private ResultActivity open(int type) {
        WorkoutPrefs.setCurrentType(context, type);
        WorkoutPrefs.setPrefLong(context, "current_total_times", 420000L);
        WorkoutPrefs.setPrefInt(context, "current_total_exercises", 2);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Gathers the text of every TextView under the view, depth-first; Buttons count too, so labels
     * such as "Do it again" appear in the list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class, new ArrayList<>())) {
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first Button in the result container whose label equals the given text, and
     * fails the test with that label when none matches.
     */
    private static Button button(Activity activity, String label) {
        for (Button button : find(activity.findViewById(R.id.result_container), Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(label)) return button;
        }
        throw new AssertionError(label);
    }

    @Test
    public void headerShowsTheWorkoutAndStoresTheFirstCalories() {
        // The last entered weight, 154.32 lb, feeds the calorie figure; seven minutes at plan type
        // 3 gives 65.3, which is also written to total_cal.
        WorkoutPrefs.setLastInputWeight(context, 154.32f);
        ResultActivity activity = open(3);
        List<String> header = texts(activity.findViewById(R.id.header_container));
        assertTrue(header.contains("Well done! You finished the workout."));
        assertTrue(header.contains("2\nExercises"));
        assertTrue(header.contains("07:00\nDuration"));
        assertTrue(header.contains("65.3\nCalories"));
        assertTrue(header.contains("Do it again"));
        assertEquals(65.3f, WorkoutPrefs.getPrefFloat(context, "total_cal", 0), 0.05f);
        // The header's first Button is "Do it again": it starts ExerciseActivity with the same
        // plan type and finishes the result page.
        find(activity.findViewById(R.id.header_container), Button.class, new ArrayList<>()).get(0).performClick();
        assertEquals(ExerciseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, WorkoutPrefs.getCurrentType(context));
        assertTrue(activity.isFinishing());

        // A second result page with a one-minute duration leaves total_cal at 65.3.
        WorkoutPrefs.setPrefLong(context, "current_total_times", 60000L);
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertEquals(65.3f, WorkoutPrefs.getPrefFloat(context, "total_cal", 0), 0.05f);
    }

    @Test
    public void tipAndActionFollowThePlanType() {
        // Plan type 22 shows its own tip line.
        assertTrue(texts(open(22).findViewById(R.id.header_container)).contains("Well done! Sleep well."));
        // With challenge day 5 stored as both current and last finished, the page reports day 6,
        // one past the stored counter, and offers a reminder.
        WorkoutPrefs.setPrefInt(context, "challenge_current_day", 5);
        WorkoutPrefs.setPrefInt(context, "challenge_last_finished_day", 5);
        ResultActivity activity = open(21);
        List<String> header = texts(activity.findViewById(R.id.header_container));
        assertTrue(header.contains("Day 6 Complete"));
        assertTrue(header.contains("6"));
        assertTrue(header.contains("Set reminder"));

        // The challenge's week strip: days 5..9 of 21, the first finished one checked, then the cup.
        TextView title = activity.findViewById(R.id.current_day_in_week_text);
        assertEquals("Week 2 - DAY 1", title.getText().toString());
        assertEquals("1/5", ((TextView) activity.findViewById(R.id.week_progress_text)).getText().toString());
        LinearLayout strip = activity.findViewById(R.id.layout_week_progress);
        // Of the strip's 11 children, the first is the finished-day image and the third shows "2".
        assertEquals(11, strip.getChildCount());
        assertEquals(R.id.day_finished_image, strip.getChildAt(0).getId());
        assertEquals("2", ((TextView) strip.getChildAt(2)).getText().toString());
    }

    @Test
    public void savingRefusesAnImpossibleWeightAndElseStoresTheDay() {
        // Records are keyed by the start of the day, so the same value reads the saved record back
        // below.
        long today = DateUtils.getDayStart(System.currentTimeMillis());
        DayRecord record = new DayRecord(today);
        // One exercise of type 0 and two of type 3 are already stored for today; only those
        // matching the current plan type take the chosen mood.
        record.exercises.add(new DayRecord.ExerciseRecord(0, "Earlier", 30));
        record.exercises.add(new DayRecord.ExerciseRecord(3, "Squats", 30));
        record.exercises.add(new DayRecord.ExerciseRecord(3, "Lunges", 30));
        ResultRepository.saveRecord(context, record);
        // A workout of no time and no weight has nothing to store, and Done still goes on.
        WorkoutPrefs.setPrefLong(context, "current_total_times", 0L);
        // Built directly rather than through open, so the duration stays 0.
        ResultActivity empty = Robolectric.buildActivity(ResultActivity.class).setup().get();
        button(empty, "Done").performClick();
        assertEquals(LWHistoryActivity.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        ResultActivity activity = open(3);
        EditText weight = find(activity.findViewById(R.id.result_container), EditText.class, new ArrayList<>()).get(0);

        // A weight of 10 is refused: a toast appears and no screen starts.
        weight.setText("10");
        button(activity, "Done").performClick();
        assertEquals("Please enter a valid weight.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 80 kg is saved as 176.37 lb (80 × 2.2046) in both RecordStore and the last-input
        // preference; the fourth mood button gives mood 4 to the two type-3 exercises, while the
        // type-0 one keeps -1.
        weight.setText("80");
        find(activity.findViewById(R.id.result_container), RadioButton.class, new ArrayList<>()).get(3).performClick();
        button(activity, "Done").performClick();
        assertEquals(176.37, RecordStore.getLatestWeight(context), 0.01);
        assertEquals(176.37, WorkoutPrefs.getLastInputWeight(context), 0.01);
        DayRecord saved = ResultRepository.getRecord(context, today);
        assertEquals(-1, saved.exercises.get(0).mood);
        assertEquals(4, saved.exercises.get(1).mood);
        assertEquals(4, saved.exercises.get(2).mood);
        assertEquals(LWHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unitsFromThePageAreStored() {
        ResultActivity activity = open(3);
        // The kg button sets weight unit 1; the Height button opens a dialog.
        button(activity, "kg").performClick();
        assertEquals(1, WorkoutPrefs.getWeightUnit(context));
        button(activity, "Height").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void googleFitConnectsThroughSignInAndDisconnects() {
        // Without the com.google.android.gms package installed, the Google Fit row is hidden; once
        // it is installed, the row shows.
        Switch noFit = find(open(3).findViewById(R.id.result_container), Switch.class, new ArrayList<>()).get(0);
        assertEquals(View.GONE, ((View) noFit.getParent()).getVisibility());

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        ResultActivity activity = open(3);
        Switch fit = find(activity.findViewById(R.id.result_container), Switch.class, new ArrayList<>()).get(0);
        View row = (View) fit.getParent();
        assertEquals(View.VISIBLE, row.getVisibility());

        // Tapping the row starts a sign-in activity for result addressed to that package; a
        // cancelled result shows an error toast and leaves the switch off.
        row.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms", signIn.getPackage());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Could not connect to Google Fit.", ShadowToast.getTextOfLatestToast());
        assertFalse(fit.isChecked());

        row.performClick();
        signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An OK result checks the switch, sets google_fit_authed, starts GoogleFitService and
        // leaves no dialog showing.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(fit.isChecked());
        assertTrue(WorkoutPrefs.getPrefBoolean(context, "google_fit_authed", false));
        assertEquals(GoogleFitService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Tapping again while connected disconnects: the switch turns off and google_fit_option is
        // stored as false.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fit.isChecked());
        assertFalse(WorkoutPrefs.getPrefBoolean(context, "google_fit_option", true));
        assertEquals("Disconnected from Google Fit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensTheBrowser() {
        ResultActivity activity = open(3);
        // The "?" button opens a link through an ACTION_VIEW intent.
        button(activity, "?").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
