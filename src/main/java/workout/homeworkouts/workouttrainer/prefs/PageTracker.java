package workout.homeworkouts.workouttrainer.prefs;

/**
 * The simple name of the screen the user is on.
 */
public class PageTracker {
    private static final PageTracker instance = new PageTracker();

    public String currentPage;

    public static PageTracker getInstance() {
        return instance;
    }
}
