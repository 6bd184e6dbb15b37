package workout.homeworkouts.workouttrainer.utils.exercise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import workout.homeworkouts.workouttrainer.model.ExerciseFrames;

/**
 * Loads an exercise's frames from assets/frames: the folder "<exercise type>_<index>" when there
 * is one, else the placeholder frames in "default" that every exercise shares. Frames play in
 * file-name order.
 */
public class FrameAssetLoaderFactory {
    private final int round;

    /**
     * round: the exercise's index in the workout data.
     */
    public FrameAssetLoaderFactory(int round) {
        this.round = round;
    }

    public ExerciseFrames loadFrames(Context context, int type) {
        List<Bitmap> frames = new ArrayList<>();
        try {
            String folder = "frames/" + ExerciseTypeProvider.getExerciseType(context, type) + "_" + round;
            String[] names = context.getAssets().list(folder);
            if (names == null || names.length == 0) {
                folder = "frames/default";
                names = context.getAssets().list(folder);
            }
            Arrays.sort(names);
            for (String name : names) {
                try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                    frames.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ExerciseFrames(frames);
    }
}
