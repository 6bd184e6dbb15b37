package workout.homeworkouts.workouttrainer.model;

/**
 * The row that asks to set a weekly goal once there is progress.
 */
public class ReminderItem extends WorkoutItem {
    public ReminderItem() {
        super(-1, 0, "", "");
    }
}
