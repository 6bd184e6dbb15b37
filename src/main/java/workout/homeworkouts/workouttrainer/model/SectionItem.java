package workout.homeworkouts.workouttrainer.model;

/**
 * A section title row.
 */
public class SectionItem extends WorkoutItem {
    public SectionItem(String title) {
        super(-1, 0, title, "");
    }
}
