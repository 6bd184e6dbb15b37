package workout.homeworkouts.workouttrainer.model;

/**
 * A row of the home tab or a card of the recent workouts: the plan type it opens, its picture,
 * name and length in minutes.
 */
public class WorkoutItem {
    private final int type;
    private final int imgResId;
    private final String name;
    private final String duration;

    public WorkoutItem(int type, int imgResId, String name, String duration) {
        this.type = type;
        this.imgResId = imgResId;
        this.name = name;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
