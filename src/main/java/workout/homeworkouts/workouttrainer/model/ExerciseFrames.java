package workout.homeworkouts.workouttrainer.model;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The frames of an exercise's animation, in playing order.
 */
public class ExerciseFrames {
    private final List<Bitmap> frames;

    public ExerciseFrames(List<Bitmap> frames) {
        this.frames = frames;
    }

    public List<Bitmap> getFrames() {
        return frames;
    }
}
