/*
 * Runs the workout screens end to end under Robolectric. Each test opens InstructionActivity for a
 * plan type, taps start and answers the warm-up dialog. It then builds the ExerciseActivity that
 * the tap launched, moves the paused main looper's clock on with seconds, and clicks views to
 * drive exercises, rests, pauses and dialogs. Assertions read the shown texts and what the workout
 * writes to WorkoutPrefs, ProgressState and ResultRepository. The controller field holds the
 * started ExerciseActivity so that destroy can end it after every test.
 */
package workout.homeworkouts.workouttrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static workout.homeworkouts.workouttrainer.Screens.text;
import static workout.homeworkouts.workouttrainer.Screens.waitUntil;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.tts.voice.config.VoiceSettings;
import workout.homeworkouts.workouttrainer.dialog.SoundDialog;
import workout.homeworkouts.workouttrainer.fragments.PauseFragment;
import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.ProgressState;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Set only by start; it stays null if a test fails before start runs, which is why destroy
     * checks it.
     */
    private ActivityController<ExerciseActivity> controller;

    @After
    public void destroy() {
        // Stops the screens' poll timers.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume, so its views and click listeners
     * exist before the tests touch them. The plan types used here are 1, whose rounds have six
     * exercises, and 21, a challenge day of eight.
     */
    private static InstructionActivity instructions(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstructionActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
    }

    /**
     * Taps start and answers the warm-up question; the workout then starts.
     */
    private ExerciseActivity start(InstructionActivity instructions, boolean warmUp) {
        // The tap opens the warm-up question, which is read back as the latest dialog;
        // button_apply answers yes and button_cancel answers no.
        instructions.findViewById(R.id.btn_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(warmUp ? R.id.button_apply : R.id.button_cancel).performClick();
        // Robolectric only records the intent that the instructions screen started. The workout
        // screen exists once it is built from that intent here, and controller keeps it for
        // destroy.
        controller = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(instructions).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Each screen change moves Robolectric's clock on a little (15 ms), so the counts tick just
     * after their whole seconds; the tests look half a second past them.
     */
    private static void seconds(double seconds) {
        // With a duration, idleMainLooper advances the looper's clock and runs every task due in
        // that span, so one call can play out a whole exercise. The cast truncates, so 30.5
        // becomes 30500 ms.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /**
     * Clicks the current screen's root view inside ly_container; in these tests each tap on an
     * exercise or rest screen brings up the pause screen.
     */
    private static void tapScreen(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.ly_container)).getChildAt(0).performClick();
    }

    @Test
    public void challengeDayRunsItsExercisesAndRestsThenRecordsTheWorkout() {
        Context app = RuntimeEnvironment.getApplication();
        // A non-zero starting total shows that the workout adds its calories to the stored total
        // instead of replacing it.
        WorkoutPrefs.setPrefFloat(app, "total_cal", 28f);
        ExerciseActivity activity = start(instructions(21), false);
        assertEquals("Jumping Jacks", text(activity, R.id.frag_task_text));
        assertEquals(8, WorkoutPrefs.getCacheInt(app, "current_total_task", 0));
        // Jumping Jacks lasts 30 s, so half a second later the rest screen shows and names the
        // next exercise.
        seconds(30.5);
        assertEquals("Rest", text(activity, R.id.rest_tip));
        assertEquals("Squats", text(activity, R.id.frag_task_text));
        // total_counts is 10 on the rest screen and 30 once Squats starts, the full length of each
        // screen.
        assertEquals(10, WorkoutPrefs.getCacheInt(app, "total_counts", 0));
        seconds(10);
        assertEquals("Squats", text(activity, R.id.frag_task_text));
        assertEquals(30, WorkoutPrefs.getCacheInt(app, "total_counts", 0));

        // Eight 30 s exercises and seven 10 s rests take 310 s; 30.5 + 10 + 270 ends just past
        // that, where the stretch offer appears.
        seconds(270);
        Dialog stretch = ShadowDialog.getLatestDialog();
        assertEquals("Stretch", ((TextView) stretch.findViewById(R.id.text_apply)).getText().toString());
        // Declining the stretch ends the workout at once and writes its totals.
        stretch.findViewById(R.id.button_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(8, WorkoutPrefs.getPrefInt(app, "current_total_exercises", 0));
        // 240000 ms is the eight exercises at 30 s each; rest time is not counted.
        assertEquals(240000L, (long) WorkoutPrefs.getPrefLong(app, "current_total_times", 0L));
        assertEquals(1, WorkoutPrefs.getPrefInt(app, "total_workout", 0));
        assertEquals(240000L, (long) WorkoutPrefs.getPrefLong(app, "total_exercise_time", 0L));
        // 240 s at the default 70 kg add 37.3 kcal to the earlier total.
        assertEquals(65.33f, WorkoutPrefs.getPrefFloat(app, "total_cal", 0f), 0.01f);
        assertEquals(List.of(21), WorkoutPrefs.getRecentWorkouts(app));
        assertTrue(WorkoutPrefs.hasReachedResultPage(app));
        assertEquals(0, WorkoutProgress.getLastFinishedDay(app));
        // The day's record is keyed by the start of today, and its last entry is the eighth
        // exercise with its 30 s.
        DayRecord record = ResultRepository.getRecord(app, DateUtils.getDayStart(System.currentTimeMillis()));
        assertEquals(8, record.exercises.size());
        assertEquals("Glute Bridge", record.exercises.get(7).name);
        assertEquals(30, record.exercises.get(7).seconds);

        // The result page follows, with the challenge's week strip.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page is built from the intent that the finished workout started, and its week
        // strip reads 1/5 after this one finished challenge day.
        Activity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("1/5", text(page, R.id.week_progress_text));
    }

    @Test
    public void screensShowTheExerciseItsCountersAndItsInfo() throws Exception {
        ExerciseActivity activity = start(instructions(1), false);
        // Before any tick, the counters show the first of six exercises in the only round and the
        // full 30 s.
        assertEquals("1/6", text(activity, R.id.exercise_value));
        assertEquals("1/1", text(activity, R.id.round_value));
        assertEquals("30", text(activity, R.id.time_value));
        assertEquals("30\"", text(activity, R.id.tv_action_progress));
        assertNotNull(((ImageView) activity.findViewById(R.id.action_image)).getDrawable());
        seconds(5.5);
        // The poll: a Timer thread posts message 5 to TimerHandler every 30 ms.
        waitUntil(() -> text(activity, R.id.tv_action_progress).equals("25\""));
        assertEquals("25\"", text(activity, R.id.tv_action_progress));

        // 5.5 + 25 = 30.5 s passes the end of the first exercise, so the rest screen names
        // Push-ups as exercise 2 of 6.
        seconds(25);
        assertEquals("Push-ups", text(activity, R.id.frag_task_text));
        assertEquals("2/6", text(activity, R.id.exercise_value));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.count_view)).getChildCount());
        // The description and video buttons open alert dialogs for the exercise that the screen
        // names.
        activity.findViewById(R.id.btn_description).performClick();
        assertEquals("Lower your chest to the floor with a straight body, then push back up.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.findViewById(R.id.btn_video).performClick();
        assertEquals("Push-ups", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void pauseHoldsTheCountAndResumesGoesBackOrSkips() {
        ExerciseActivity activity = start(instructions(1), false);
        tapScreen(activity);
        assertEquals("Paused", text(activity, R.id.pause_tip));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_layout)).getChildCount());
        seconds(5);
        // Five paused seconds leave left_counts at the full 30.
        assertEquals(30, WorkoutPrefs.getCacheInt(activity, "left_counts", 0));

        // btn_next skips what is left of Jumping Jacks and lands on the rest before Push-ups;
        // btn_previous from a paused rest returns to Jumping Jacks.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("Push-ups", text(activity, R.id.frag_task_text));
        assertEquals("Rest", text(activity, R.id.rest_tip));
        tapScreen(activity);
        activity.findViewById(R.id.btn_previous).performClick();
        assertEquals("Jumping Jacks", text(activity, R.id.frag_task_text));
        seconds(3.5);
        tapScreen(activity);
        // By this third pause, the cache prefs hold the exercise record and a pause count of 2,
        // while ProgressState counts 3 once play resumes.
        assertEquals("[[1,\"Jumping Jacks\",0]]", WorkoutPrefs.getPrefString(activity, "cache_exercise", ""));
        assertEquals(2, WorkoutPrefs.getPrefInt(activity, "cache_currenttotalpauses", 0));
        activity.findViewById(R.id.btn_play).performClick();
        assertEquals("Jumping Jacks", text(activity, R.id.frag_task_text));
        seconds(1.5);
        // 26 is 30 less three ticks in the 3.5 s before the last pause and one tick in the 1.5 s
        // after play; paused time adds none.
        assertEquals(26, WorkoutPrefs.getCacheInt(activity, "left_counts", 0));
        assertEquals(3, ProgressState.getInstance(activity).currentTotalPauses);

        // Setting remove_ads between pauses is enough for the next pause screen to show no ad.
        WorkoutPrefs.setPrefBoolean(activity, "remove_ads", true);
        tapScreen(activity);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_ad_layout)).getChildCount());
    }

    @Test
    public void pauseBarIsGoneOnceItHasShrunk() throws Exception {
        ExerciseActivity activity = start(instructions(1), false);
        // A PauseFragment is put into ly_container directly and its private hideBottomLayout is
        // called by reflection, so the bar can be tested without a workout pause.
        PauseFragment pause = new PauseFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.ly_container, pause, "exercise").commit();
        Method hide = PauseFragment.class.getDeclaredMethod("hideBottomLayout");
        hide.setAccessible(true);
        hide.invoke(pause);
        // 0.2 s of looper time lets the shrinking run out, after which the bar is GONE rather than
        // just small.
        seconds(0.2);
        assertEquals(View.GONE, activity.findViewById(R.id.pause_bottom_layout).getVisibility());
    }

    @Test
    public void soundDialogMutesAndRestoresTheOtherSounds() {
        ExerciseActivity activity = start(instructions(1), false);
        activity.findViewById(R.id.btn_sound).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_coach_tip).getVisibility());
        CompoundButton sound = dialog.findViewById(R.id.switch_sound);
        CompoundButton coach = dialog.findViewById(R.id.switch_coach_tips);
        CompoundButton clock = dialog.findViewById(R.id.switch_clock_sound);
        CompoundButton voice = dialog.findViewById(R.id.switch_voice);

        // Switching sound off mutes the voice and turns off the voice, coach-tip and countdown
        // switches and their prefs; switching it back on restores all three.
        sound.performClick();
        assertTrue(VoiceSettings.isMuted(activity));
        assertFalse(voice.isChecked() || coach.isChecked() || clock.isChecked());
        assertFalse(WorkoutPrefs.isCoachTipEnabled(activity) || WorkoutPrefs.isCountdownSoundOn(activity));
        assertTrue(VoiceSettings.getInstance().isVoiceDisabled(activity));
        sound.performClick();
        assertTrue(voice.isChecked() && coach.isChecked() && clock.isChecked());
        assertTrue(WorkoutPrefs.isCountdownSoundOn(activity));
        assertFalse(VoiceSettings.getInstance().isVoiceDisabled(activity));

        // Turning one sound on unmutes without restoring the others.
        sound.performClick();
        clock.performClick();
        assertFalse(sound.isChecked() || VoiceSettings.isMuted(activity) || coach.isChecked());

        // A new SoundDialog for plan type 99 hides the coach-tip row that type 1 shows.
        WorkoutPrefs.setPrefInt(activity, "current_type", 99);
        new SoundDialog(activity).show();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ly_coach_tip).getVisibility());
    }

    @Test
    public void backAsksWithAQuoteAndHoldsTheCountUntilAnswered() throws Exception {
        ExerciseActivity activity = start(instructions(1), false);
        // Back opens a dialog with a non-empty quote and holds the count: after 5 s, left_counts
        // is still 30.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog, R.id.tv_tip).length() > 0);
        seconds(5);
        assertEquals(30, WorkoutPrefs.getCacheInt(activity, "left_counts", 0));
        dialog.findViewById(R.id.btn_continue).performClick();
        assertFalse(dialog.isShowing());
        // After btn_continue the count runs again: 5.5 s gives five ticks, so 30 becomes 25.
        seconds(5.5);
        assertEquals(25, WorkoutPrefs.getCacheInt(activity, "left_counts", 0));
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // A third back followed by btn_quit finishes the activity; btn_snooze on the same dialog
        // then shows a toast and schedules a reminder alarm.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_quit).performClick();
        assertTrue(activity.isFinishing());
        dialog.findViewById(R.id.btn_snooze).performClick();
        assertEquals("We will remind you again later.", ShadowToast.getTextOfLatestToast());

        // The alarm's receiver posts a notification that opens the app.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // send() fires the PendingIntent, and idling the looper lets the receiver run before the
        // notification is read.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void warmUpRunsBeforeThePlanAndTheStretchAfterIt() {
        ExerciseActivity activity = start(instructions(1), true);
        // With warm-up on, the warm-up plan runs first: its rounds show -/- and its exercises
        // count out of four.
        assertEquals("Arm Circles", text(activity, R.id.frag_task_text));
        assertEquals("-/-", text(activity, R.id.round_value));
        assertEquals("1/4", text(activity, R.id.exercise_value));
        // At 140.5 s the warm-up is over and the plan starts at its first exercise in round 1.
        seconds(140.5);
        assertEquals("Jumping Jacks", text(activity, R.id.frag_task_text));
        assertEquals("1/1", text(activity, R.id.round_value));
        assertEquals("1/6", text(activity, R.id.exercise_value));

        seconds(230);
        // button_apply accepts the stretch offered at the end of the plan; like the warm-up, the
        // stretch shows no round.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_apply).performClick();
        assertEquals("Child's Pose", text(activity, R.id.frag_task_text));
        assertEquals("-/-", text(activity, R.id.round_value));
        seconds(150.5);
        assertTrue(activity.isFinishing());
        // 14 is the 4 warm-up exercises and 6 plan exercises plus the 4 of the stretch, and the
        // stretch flag is cleared once the stretch ends.
        assertEquals(14, WorkoutPrefs.getPrefInt(activity, "current_total_exercises", 0));
        assertFalse(WorkoutPrefs.isDoStretch(activity));
    }

    @Test
    public void roundsAreSetWithinBoundsAndRunOneAfterAnother() {
        InstructionActivity instructions = instructions(1);
        TextView rounds = instructions.findViewById(R.id.btn_rounds);
        assertEquals("Rounds: 1", rounds.getText().toString());
        rounds.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Subtracting at 1 leaves 1, and five adds from 1 stop at 5, so the picker stays within 1
        // to 5.
        dialog.findViewById(R.id.btn_sub).performClick();
        assertEquals("1", text(dialog, R.id.number));
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.btn_add).performClick();
        }
        assertEquals("5", text(dialog, R.id.number));
        // Cancel drops the picked value, so the stored round count is still 1.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, WorkoutPrefs.getTaskRound(instructions));

        rounds.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Two adds from the stored 1 followed by btn_set store 3, which both the button label and
        // the workout show.
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_set).performClick();
        assertEquals("Rounds: 3", rounds.getText().toString());

        ExerciseActivity activity = start(instructions, false);
        assertEquals("1/3", text(activity, R.id.round_value));
        // 240.5 s is one full round of plan 1 with its rests plus the half-second margin, so round
        // 2 starts at its first exercise.
        seconds(240.5);
        assertEquals("2/3", text(activity, R.id.round_value));
        assertEquals("1/6", text(activity, R.id.exercise_value));
    }
}
