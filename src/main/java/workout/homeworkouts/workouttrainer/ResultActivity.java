/*
 * Shows the result page after a workout, with a header fragment above a ResultFragment. The
 * ResultFragment gets the workout's exercise count and calories. Both come from
 * current_total_exercises and current_total_times, which ExerciseActivity.finishWorkout writes
 * before it starts this activity. The header's action restarts the plan, and sign-in results are
 * passed on to the ResultFragment.
 */
package workout.homeworkouts.workouttrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.homeworkouts.mianfjsjl.R;

import d.resultlib.page.ui.base.BaseResultHeaderFragment;

import workout.homeworkouts.workouttrainer.fragments.ResultFragment;
import workout.homeworkouts.workouttrainer.fragments.ResultHeaderFragment;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.CalorieCalculator;
import workout.homeworkouts.workouttrainer.utils.GoogleFitHelper;

/**
 * The result page after a workout: the header over the body.
 */
public class ResultActivity extends AppCompatActivity implements BaseResultHeaderFragment.ActionListener {
    /**
     * Set in onCreate and kept so that onActivityResult can reach the fragment.
     */
    private ResultFragment resultFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        resultFragment = ResultFragment.newInstance();
        // If nothing was written, the zero defaults give 0 exercises and whatever
        // CalorieCalculator returns for 0 ms.
        resultFragment.setWorkout(WorkoutPrefs.getPrefInt(this, "current_total_exercises", 0),
                CalorieCalculator.calculate(this, WorkoutPrefs.getPrefLong(this, "current_total_times", 0L)));
        getSupportFragmentManager().beginTransaction().replace(R.id.header_container, ResultHeaderFragment.newInstance(), "header").commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.result_container, resultFragment, "result").commit();
    }

    /**
     * The header's "Do it again" starts the same plan over.
     */
    @Override
    public void onHeaderAction() {
        // The warm-up is off, and the type is the one still stored from the workout just finished.
        ExerciseActivity.start(this, WorkoutPrefs.getCurrentType(this), false);
        finish();
    }

    /**
     * The sign-in that GoogleFitHelper starts answers the activity: its result goes on to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes stop at the base class.
        if (requestCode == GoogleFitHelper.REQUEST_SIGN_IN) {
            resultFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
