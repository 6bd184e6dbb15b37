/*
 * Receives native ad callbacks for one row of WorkoutTabFragment's list, identified by an index
 * fixed when the listener is created. A loaded view goes into that row's ad container only if the
 * row is still an AdItem with a container. The error callback writes error.toString() to the log,
 * and any exception while placing the view goes to Tracker instead of propagating.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import workout.homeworkouts.workouttrainer.model.AdItem;
import workout.homeworkouts.workouttrainer.model.WorkoutItem;
import workout.homeworkouts.workouttrainer.utils.Tracker;

class NativeAdListener implements d.h.b.a.b.d_2 {
    final WorkoutTabFragment tab;
    final int position;

    NativeAdListener(WorkoutTabFragment tab, int position) {
        this.tab = tab;
        this.position = position;
    }
    @Override
    public void a(Context context) {

    }

    @Override
    public void a(Context context, d.h.b.a.b_2 error) {
        Log.e("ads", "onAdLoadFailed=" + error.toString());
    }

    @Override
    public void a(Context context, View adView) {
        if (adView != null) {
            try {
                // get(position) throws if the list is now shorter than the index; the catch below
                // absorbs that.
                WorkoutItem it = tab.adapter.getItems().get(position);
                if (it instanceof AdItem) {
                    AdItem ad = (AdItem) it;
                    LinearLayout lin = ad.getAdContainer();
                    if (lin != null) {
                        lin.removeAllViews();
                        lin.addView(adView);
                    }
                }

            } catch (Exception e) {
                Tracker.getInstance().logException(e);
            }

        }
    }

}
