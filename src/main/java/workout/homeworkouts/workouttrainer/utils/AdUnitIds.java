package workout.homeworkouts.workouttrainer.utils;

import app.ads.local.LocalTypes;

/**
 * The forced ad orders of the app's placements: this build carries only the local ads, so they
 * come first.
 */
public class AdUnitIds {

    public static String getBannerOrder() {
        return LocalTypes.BANNER;
    }

    public static String getNativeOrder() {
        return LocalTypes.NATIVE;
    }
}
