package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;

import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * Calories burned by a workout: its MET times the weight in kg times the hours. The stored weight
 * is in pounds; without one, 70 kg is taken.
 */
public class CalorieCalculator {
    private static final double MET = 8.0;
    private static final double DEFAULT_WEIGHT_KG = 70;

    public static double calculate(Context context, long millis) {
        double weightKg = WorkoutPrefs.getLastInputWeight(context) * 0.45359237;
        if (weightKg <= 0) {
            weightKg = DEFAULT_WEIGHT_KG;
        }
        return MET * weightKg * millis / 3600000.0;
    }
}
