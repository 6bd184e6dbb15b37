package workout.homeworkouts.workouttrainer.adapter.holder;

/**
 * The home tab's row callbacks.
 */
public class WorkoutListeners {

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
