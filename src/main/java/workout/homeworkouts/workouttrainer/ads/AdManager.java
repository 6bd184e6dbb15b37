/*
 * Loads a native ad into a given LinearLayout through one shared instance. showNativeAd returns at
 * once when an argument is null or AdUtils reports ads as disabled. Otherwise it collects native
 * ad entries from AdPlacements, in the order AdUnitIds gives, into d.h.b.a.d_2 and passes that to
 * d.h.b.a.a.f_2. Its callback puts the received ad view into the layout.
 */
package workout.homeworkouts.workouttrainer.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.homeworkouts.mianfjsjl.R;

import app.ads.AdPlacements;
import workout.homeworkouts.workouttrainer.utils.AdUnitIds;
import workout.homeworkouts.workouttrainer.utils.AdUtils;

/**
 * The native ads of the workout screens.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Fills the layout with a native ad; none once ads are removed ("remove_ads").
     */
    public void showNativeAd(Activity activity, final LinearLayout layout) {
        // In these cases nothing is requested and the layout keeps what it shows.
        if (activity == null || layout == null || !AdUtils.isAdEnabled(activity)) {
            return;
        }
        d.h.b.a.d_2 adList = new d.h.b.a.d_2(new d.h.b.a.b.d_2() {
            @Override
            public void a(Context context) {
            }

            @Override
            public void a(Context context, d.h.b.a.b_2 error) {
            }

            // Only this callback, the one given a View, does anything: it replaces the layout's
            // contents with that view. The other two are empty, so a failure leaves the layout as
            // it was.
            @Override
            public void a(Context context, View adView) {
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
        adList.addAll(AdPlacements.getNativeAds(activity, R.layout.workout_tab_native_ad_layout, AdUnitIds.getNativeOrder()));
        new d.h.b.a.a.f_2(activity, adList);
    }
}
