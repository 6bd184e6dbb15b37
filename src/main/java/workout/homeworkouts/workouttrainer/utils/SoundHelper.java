package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;

/**
 * The app's own sounds, which the sound switch mutes along with the voice.
 */
public class SoundHelper {
    private static SoundHelper instance;

    private boolean muted;

    public static synchronized SoundHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SoundHelper();
        }
        return instance;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
