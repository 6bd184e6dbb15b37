package workout.homeworkouts.workouttrainer;

/**
 * Switches for test builds.
 */
public class AppFlags {

    /**
     * On in test builds only: the exit prompt then shows its quotes in turn instead of at random.
     */
    public static boolean testMode = false;
}
