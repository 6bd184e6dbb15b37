package workout.homeworkouts.workouttrainer.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /**
     * A random number from 0 up to, not including, n.
     */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }
}
