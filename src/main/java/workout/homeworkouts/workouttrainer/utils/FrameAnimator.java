package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import workout.homeworkouts.workouttrainer.model.ExerciseFrames;

/**
 * Plays an exercise's frames in an ImageView, one every half second, each scaled to the given
 * size. Scaling may run out of memory, which the callers catch.
 */
public class FrameAnimator implements Runnable {
    private static final long FRAME_MILLIS = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final List<Bitmap> frames = new ArrayList<>();
    private int index;

    public FrameAnimator(Context context, ImageView imageView, ExerciseFrames frames, int width, int height) {
        this.imageView = imageView;
        for (Bitmap frame : frames.getFrames()) {
            this.frames.add(Bitmap.createScaledBitmap(frame, width, height, true));
        }
    }

    public void start() {
        handler.removeCallbacks(this);
        run();
    }

    /**
     * Paused, the current frame stays; unpaused, the next one follows half a second later.
     */
    public void setPaused(boolean paused) {
        handler.removeCallbacks(this);
        if (!paused) {
            handler.postDelayed(this, FRAME_MILLIS);
        }
    }

    /**
     * Stops for good: the frames are dropped and the view cleared.
     */
    public void release() {
        handler.removeCallbacks(this);
        frames.clear();
        imageView.setImageDrawable(null);
    }

    @Override
    public void run() {
        if (frames.isEmpty()) {
            return;
        }
        imageView.setImageBitmap(frames.get(index));
        index = (index + 1) % frames.size();
        handler.postDelayed(this, FRAME_MILLIS);
    }
}
