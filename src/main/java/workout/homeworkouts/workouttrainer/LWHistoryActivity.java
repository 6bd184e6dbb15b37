/*
 * Lists every saved day record as one text row: the map key as a heading, then each exercise's
 * name and time. All records are read once in onCreate over the widest range, 0 to Long.MAX_VALUE.
 * Rows follow the returned map's order, and the list is not refreshed while the screen stays open.
 */
package workout.homeworkouts.workouttrainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import java.util.Locale;
import java.util.Map;

import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;

/**
 * The saved days in day order, each with its exercises and their time (m:ss).
 */
public class LWHistoryActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LWHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(R.string.report_history);
        LinearLayout list = findViewById(R.id.history_list);
        for (Map.Entry<String, DayRecord> day : ResultRepository.getResultsInRange(this, 0, Long.MAX_VALUE).entrySet()) {
            StringBuilder text = new StringBuilder(day.getKey());
            for (DayRecord.ExerciseRecord exercise : day.getValue().exercises) {
                // Locale.US keeps the digits Western, and the seconds are zero-padded; for
                // example, 75 seconds gives 1:15 and 5 seconds gives 0:05.
                text.append(String.format(Locale.US, "\n%s  %d:%02d", exercise.name, exercise.seconds / 60, exercise.seconds % 60));
            }
            TextView row = new TextView(this);
            row.setPadding(0, 8, 0, 8);
            row.setText(text);
            list.addView(row);
        }
    }
}
