package workout.homeworkouts.workouttrainer.model;

/**
 * The header row: today's date over the week's goal.
 */
public class HeaderItem extends WorkoutItem {
    public HeaderItem() {
        super(-1, 0, "", "");
    }
}
