package workout.homeworkouts.workouttrainer.model;

/**
 * The gap that stands for the header row on short screens.
 */
public class PlaceholderItem extends WorkoutItem {
    public PlaceholderItem() {
        super(-1, 0, "", "");
    }
}
