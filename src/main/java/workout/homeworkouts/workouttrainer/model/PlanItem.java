package workout.homeworkouts.workouttrainer.model;

/**
 * A plan row; a featured plan shows its picture large.
 */
public class PlanItem extends WorkoutItem {
    private final boolean featured;

    public PlanItem(int type, int imgResId, String name, String duration, boolean featured) {
        super(type, imgResId, name, duration);
        this.featured = featured;
    }

    public boolean isFeatured() {
        return featured;
    }
}
