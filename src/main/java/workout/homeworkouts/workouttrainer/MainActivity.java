/*
 * Hosts one tab fragment at a time in the container and replaces it with a fresh instance on each
 * tab button press.
 */
package workout.homeworkouts.workouttrainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.fragments.ReportFragment;
import workout.homeworkouts.workouttrainer.fragments.WorkoutTabFragment;

/**
 * The launcher: the home tab and the report tab, switched by the buttons under them.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // tab that was shown; replacing it here would always reset the screen to the home tab.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, WorkoutTabFragment.newInstance(), "workout").commit();
        }
        // Each press builds a new fragment even when that tab is already shown, so the tab's state
        // starts over.
        findViewById(R.id.tab_workout).setOnClickListener(v ->
                getSupportFragmentManager().beginTransaction().replace(R.id.container, WorkoutTabFragment.newInstance(), "workout").commit());
        findViewById(R.id.tab_report).setOnClickListener(v ->
                getSupportFragmentManager().beginTransaction().replace(R.id.container, ReportFragment.newInstance(), "report").commit());
    }
}
