/*
 * Makes the play button visible when the slide-in starts rather than when it ends; a GONE view is
 * not drawn, so it would otherwise be hidden for the whole animation.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the play button as it starts to slide back in.
 */
class FabSlideInListener implements Animation.AnimationListener {
    final WorkoutTabFragment fragment;

    FabSlideInListener(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The end and repeat callbacks below are left empty, because visibility is already set here.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        fragment.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
