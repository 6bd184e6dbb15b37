/*
 * Builds the screen from the fragment_pause layout and animates its bottom control bar into view
 * when the view is created. Before any view exists, onAttach applies the saved language.
 * onCreateView then binds the views, adjusts the pause area on short screens, and wires click
 * listeners that each receive this fragment. It also loads a banner and a native ad into the
 * inflated view. The bar is hidden again through hideBottomLayout, which pairs a shrink animation
 * with a delayed message to the handler field. A host can register a PauseCallback through
 * setListener.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.ads.AdManager;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.dialog.weightsetdialog.ScreenSizeHelper;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.FontManager;
import workout.homeworkouts.workouttrainer.utils.LanguageHelper;

public class PauseFragment extends AdBannerFragment {
    /**
     * Set only by setListener and null until a host calls it. It is package-private, so classes in
     * this package can read it, including the click listeners that receive this fragment.
     */
    PauseCallback listener;
    /**
     * Assigned in onAttach, then reassigned from getActivity() in onCreateView; every setup step
     * reads its context from here.
     */
    Activity activity;
    private ViewGroup pauseLayout;
    private ImageView soundButton;
    private View rootView;
    private TextView pauseTip;
    private LinearLayout nativeAdLayout;
    private ImageView previousButton;
    private ImageView playButton;
    private ImageView nextButton;
    private RelativeLayout bottomLayout;
    /**
     * Built in the field initializer, so its callback runs on the looper of the thread that
     * constructs the fragment. Only message 20, which hideBottomLayout posts, does anything;
     * returning true marks every message as handled.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == 20) {
            bottomLayout.setVisibility(View.GONE);
        }
        return true;
    });

    /**
     * When the bar is visible, it shrinks toward its centre over 200 ms and message 20 is posted
     * to handler after 150 ms, before the animation ends; handler then sets it GONE. Visibility is
     * set to GONE directly when the bar is not already visible.
     */
    final void hideBottomLayout() {
        if (bottomLayout.getVisibility() == View.VISIBLE){
            ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(200);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(scale);
            bottomLayout.startAnimation(set);
            handler.sendEmptyMessageDelayed(20, 150);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        // Screen height in pixels. At 480 or less, the pause area's weight is set to 3 in its
        // existing LinearLayout params, which changes its share of space against its siblings.
        int curHeight = ScreenSizeHelper.getScreenSize(activity).y;
        if (curHeight <= 480) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pauseLayout.getLayoutParams();
            params.weight = 3.0f;
        }

        if (FontManager.getInstance().hasCustomTypeface(activity)) {
            pauseTip.setTypeface(FontManager.getInstance().getTypeface(activity));
        }

        if (rootView != null) {
            rootView.setOnClickListener(new PauseRootClickListener(this));
        }
        // Each listener gets this fragment rather than a callback, so it acts through the
        // fragment's fields and methods.
        soundButton.setOnClickListener(new PauseSoundClickListener(this));
        previousButton.setOnClickListener(new PausePreviousClickListener(this));
        playButton.setOnClickListener(new PausePlayClickListener(this));
        nextButton.setOnClickListener(new PauseNextClickListener(this));
    }

    private void showBottomLayout() {
        // Runs only when the bar is not visible. The bar grows from zero to full size around its
        // centre over 200 ms, and it is made VISIBLE right after the animation starts so it is
        // drawn while scaling. A bar that is already visible is left alone, so repeated calls
        // don't restart the animation.
        if (bottomLayout.getVisibility() != View.VISIBLE){
            ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(200);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(scale);
            bottomLayout.startAnimation(set);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        Log.e("-pausefragment-","--onDestroyView--");
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void bindViews(View rootView) {
        soundButton = rootView.findViewById(R.id.btn_sound);
        pauseTip = rootView.findViewById(R.id.pause_tip);
        pauseLayout = rootView.findViewById(R.id.pause_layout);
        nativeAdLayout = rootView.findViewById(R.id.native_ad_layout);
        bottomLayout = rootView.findViewById(R.id.pause_bottom_layout);
        previousButton = rootView.findViewById(R.id.btn_previous);
        playButton = rootView.findViewById(R.id.btn_play);
        nextButton = rootView.findViewById(R.id.btn_next);
    }

    public void setListener(PauseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (activity != null) {
            // The index saved under "langage_index" (default -1) is applied here, which runs
            // before onCreateView inflates the layout.
            LanguageHelper.applyLanguage(activity, WorkoutPrefs.getPrefInt(activity, "langage_index", -1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is reassigned from getActivity() here, before any of the setup below reads it.
        activity = getActivity();
        EventLogger.logPage(activity, "暂停界面");
        rootView = inflater.inflate(R.layout.fragment_pause, null);

        // Order matters here: bindViews fills the view fields that setupViews, showBottomLayout
        // and the native ad call all read. Running any of them first would dereference null
        // fields.
        bindViews(rootView);
        setupViews();
        loadBanner(activity, rootView);
        // If the layout already makes the bar visible, this call does nothing and no grow
        // animation plays.
        showBottomLayout();
        AdManager.getInstance().showNativeAd(activity, nativeAdLayout);

        return rootView;
    }

    @Override
    public void loadBanner(Activity activity, View rootView) {
        super.loadBanner(activity, rootView);
    }

    @Override
    protected String getScreenName() {
        return "FragmentPause";
    }

    /**
     * Host contract with three actions: resume, previous and next. setListener stores the
     * implementation in the listener field.
     */
    public interface PauseCallback {
        void onResume();

        void onPrevious();

        void onNext();
    }
}
