/*
 * Base fragment that logs each lifecycle step to Tracker under the subclass's getScreenName() and,
 * through loadBanner, builds one banner controller whose loaded view fills the ad_layout view. The
 * controller is built once per fragment. It gets b() in onPause and c() in onResume, both before
 * the super calls, and in onDestroy it is handed the activity and then cleared, so later callbacks
 * skip it. Subclasses call loadBanner with an inflated view that contains ad_layout; a stored
 * remove_ads preference that is true stops it.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.homeworkouts.mianfjsjl.R;

import app.ads.AdPlacements;

import workout.homeworkouts.workouttrainer.prefs.PageTracker;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.AdUnitIds;
import workout.homeworkouts.workouttrainer.utils.Tracker;

public abstract class AdBannerFragment extends Fragment{


    /**
     * Null until loadBanner builds it and again after onDestroy; every use checks for null first.
     */
    protected d.h.b.a.a.b_2 adController;
    /**
     * Set by loadBanner before the controller exists, so BannerAdListener can add the loaded view
     * here.
     */
    protected LinearLayout adLayout;


    protected abstract String getScreenName();


    @Override
    public void onDestroy() {
        Log.e("Fragment", "onDestroy") ;
        if (adController != null) {
            // Called with the activity and then cleared before super.onDestroy, so any later pause
            // or resume callback skips it.
            adController.a(getActivity());
            adController = null;
        }
        super.onDestroy();
        Tracker.getInstance().log(getScreenName() + "-onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tracker.getInstance().log(getScreenName() + "-onCreate");
        try {
            // Records the concrete subclass's simple name, e.g. WorkoutTabFragment, not this base
            // class's name.
            PageTracker.getInstance().currentPage = this.getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        if (adController != null) {
            adController.b();
        }
        super.onPause();
        Tracker.getInstance().log(getScreenName() + "-onPause");
    }

    @Override
    public void onResume() {

        if (adController != null) {
            adController.c();
        }
        super.onResume();
        Tracker.getInstance().log(getScreenName() + "-onResume");
    }

    @Override
    public void onStop() {
        Log.e("Fragment", "onStop") ;
        super.onStop();
    }

    public void loadBanner(Activity activity, View fragmentView) {
        if(activity == null || fragmentView == null) {
            return ;
        }

        // A true remove_ads preference returns before adLayout is looked up or any controller is
        // built.
        if(WorkoutPrefs.getPrefBoolean(activity, "remove_ads", false)) {
            return;
        }


        this.adLayout = fragmentView.findViewById(R.id.ad_layout);
        if(adLayout == null) {
            return;
        }

        if(WorkoutPrefs.getPrefBoolean(activity, "remove_ads", false)) {
            return;
        }

        // Built only once, so repeated calls keep the first controller and its list.
        if(adController == null) {
            d.h.b.a.d_2 adList = new d.h.b.a.d_2(new BannerAdListener(this)) ;
            adList.addAll(AdPlacements.getBannerAds(getActivity(), 0, R.layout.ad_native_banner_facebook, AdUnitIds.getBannerOrder()));
            adController = new d.h.b.a.a.b_2(getActivity(), adList) ;
        }
    }


}
