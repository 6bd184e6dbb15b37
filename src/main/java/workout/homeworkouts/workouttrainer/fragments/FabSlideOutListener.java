/*
 * Sets the play button to GONE when the slide-out finishes, so it stays drawn while it moves out
 * and takes no space or taps afterward.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the play button once it has slid out.
 */
class FabSlideOutListener implements Animation.AnimationListener {
    /**
     * The fragment is reached through the FabClickListener given here.
     */
    final FabClickListener listener;

    FabSlideOutListener(FabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.fragment.playButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
