package workout.homeworkouts.workouttrainer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.fragments.WorkoutTabFragment;

/**
 * The launcher: the home tab.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().a().b(R.id.container, WorkoutTabFragment.newInstance(), "workout").b();
        }
    }
}
