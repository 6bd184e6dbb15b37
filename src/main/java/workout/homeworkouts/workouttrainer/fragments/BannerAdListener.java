/*
 * Implements a_2 for an AdBannerFragment; of its three a methods only the one given a View acts,
 * swapping that view into the fragment's adLayout and making it visible.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.content.Context;
import android.view.View;

class BannerAdListener implements d.h.b.a.b.a_2 {

    final AdBannerFragment fragment;

    BannerAdListener(AdBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Context context) {

    }

    @Override
    public void a(Context context, d.h.b.a.b_2 error) {

    }

    @Override
    public void a(Context context, View adView) {
        // A null view is ignored, leaving the layout as it was.
        if (adView != null) {
            fragment.adLayout.setVisibility(View.VISIBLE);
            fragment.adLayout.removeAllViews();
            fragment.adLayout.addView(adView);
        }
    }

}
