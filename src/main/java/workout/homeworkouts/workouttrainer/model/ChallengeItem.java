/*
 * Row model that adds a subtitle and an introduction to WorkoutItem, with the base item's duration
 * left empty.
 */
package workout.homeworkouts.workouttrainer.model;

/**
 * The week challenge row: its title, subtitle and introduction.
 */
public class ChallengeItem extends WorkoutItem {
    private final String subtitle;
    private final String intro;

    public ChallengeItem(int type, int imgResId, String title, String subtitle, String intro) {
        // The title is stored as the base item's name, so getName() returns it.
        super(type, imgResId, title, "");
        this.subtitle = subtitle;
        this.intro = intro;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIntro() {
        return intro;
    }
}
