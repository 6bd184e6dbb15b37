/*
 * Handles a tap on the workout tab's play button by sliding the button out, logging the tap to
 * EventLogger and Tracker, and opening the bottom sheet, whose close callback slides the button
 * back in.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.Tracker;

class FabClickListener implements View.OnClickListener {
    final WorkoutTabFragment fragment;
    FabClickListener(WorkoutTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.playButton.startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.fab_slide_out));
        // getAnimation() returns the animation just started, so the listener can only be attached
        // after startAnimation.
        fragment.playButton.getAnimation().setAnimationListener(new FabSlideOutListener(this));

        EventLogger.logEvent(fragment.activity, "首页-WorkoutTab", "点击Fab-Start-开启");
        Tracker.getInstance().log("首页-WorkoutTab-点击Fab-Start-开启");
        fragment.showBottomSheet();
    }

}
