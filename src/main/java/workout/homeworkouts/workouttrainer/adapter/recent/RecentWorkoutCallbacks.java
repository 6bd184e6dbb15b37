package workout.homeworkouts.workouttrainer.adapter.recent;

/**
 * The recent workouts' card callbacks.
 */
public class RecentWorkoutCallbacks {

    public interface OnRecentClickListener {
        void onItemClick(int position);
    }
}
