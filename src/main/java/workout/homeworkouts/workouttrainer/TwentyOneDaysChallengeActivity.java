/*
 * Lists the challenge's days, puts a green check on each one up to the last finished day, and
 * offers a start button for the next day. The list and the button are rebuilt in onResume, so the
 * button names WorkoutProgress.getNextDay as it is when the screen shows. A tap saves that day as
 * the current one and opens InstructionActivity with the workout built for type 21.
 */
package workout.homeworkouts.workouttrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.model.WorkoutIntents;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;

/**
 * The challenge's days, the finished ones marked, and a start for today's day.
 */
public class TwentyOneDaysChallengeActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TwentyOneDaysChallengeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        setTitle(R.string.title_week_challenge);
    }

    /**
     * The rows and the start are built each time the screen shows, so a day finished meanwhile
     * counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout days = findViewById(R.id.day_list);
        // Without clearing, each return to the screen would add a second copy of every row.
        days.removeAllViews();
        int lastFinished = WorkoutProgress.getLastFinishedDay(this);
        for (int day = 0; day < WorkoutProgress.getTotalDays(); day++) {
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            row.setText(WorkoutProgress.getDayName(this, day));
            // lastFinished is compared as a day index: with lastFinished 2, rows 0, 1 and 2 get
            // the check, and a value below 0 checks none.
            if (day <= lastFinished) {
                row.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_day_finished_green, 0);
            }
            days.addView(row);
        }
        // The click handler captures this value, so a tap starts the day the button names.
        final int today = WorkoutProgress.getNextDay(this);
        TextView startButton = findViewById(R.id.btn_start);
        startButton.setText(getString(R.string.start) + " - " + WorkoutProgress.getDayName(this, today));
        startButton.setOnClickListener(v -> {
            // The current day is saved before the workout screen opens.
            WorkoutProgress.setCurrentDay(this, today);
            InstructionActivity.start(this, WorkoutIntents.build(this, 21, false));
        });
    }
}
