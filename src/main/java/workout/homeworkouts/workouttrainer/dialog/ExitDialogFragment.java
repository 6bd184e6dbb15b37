/*
 * Shows an exit prompt during an exercise with a motivational tip and four actions, and passes the
 * user's choice to the hosting activity. onCreateView fills the tip list, sizes the dialog from
 * the screen and wires every button to onClick; if the layout cannot be inflated, it asks
 * ExerciseActivity to quit instead and returns no view. Quit, snooze and dismissal reach the
 * activity only through ExitDialogListener, which is checked with instanceof each time. show()
 * advances the static showCount that test mode uses to pick tips in turn, and dismiss() always
 * goes through the guarded dismissAllowingStateLoss.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.homeworkouts.mianfjsjl.R;

import java.util.ArrayList;

import workout.homeworkouts.workouttrainer.AppFlags;
import workout.homeworkouts.workouttrainer.ExerciseActivity;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.LanguageHelper;
import workout.homeworkouts.workouttrainer.utils.RandomUtils;

public class ExitDialogFragment extends DialogFragment implements View.OnClickListener {
    private int dialogWidth;
    private int dialogHeight;

    private ArrayList<Integer> quoteIds = new ArrayList<>();
    /**
     * Shared by all instances and changed only by show() in test mode, where it cycles 1, 2, 3, 4,
     * 5, 0 and selects the tip index.
     */
    public static int showCount = 0;

    /**
     * Implemented by the hosting activity; every call to it is preceded by an instanceof check, so
     * an activity without it simply receives no callbacks.
     */
    public interface ExitDialogListener {
        void onSnooze();

        void onQuit();

        void dismiss();
    }

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static ExitDialogFragment newInstance() {
        Bundle args = new Bundle();
        ExitDialogFragment f = new ExitDialogFragment();
        f.setArguments(args);
        return f;
    }

    private void setupView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tip string ids are appended each time the view is created; the seventh, English-only tip
        // is added only when LanguageHelper reports English.
        quoteIds.add(R.string.quit_text_1);
        quoteIds.add(R.string.quit_text_2);
        quoteIds.add(R.string.quit_text_3);
        quoteIds.add(R.string.quit_text_4);
        quoteIds.add(R.string.quit_text_5);
        quoteIds.add(R.string.quit_text_6);

        boolean isEnglish = LanguageHelper.isEnglish(getContext());
        if (isEnglish) {
          quoteIds.add(R.string.quit_text_7_en);
        }

        int screenW = getResources().getDisplayMetrics().widthPixels;
        int screenH = getResources().getDisplayMetrics().heightPixels;
        // The default size is 7/8 of the screen width and 70% of its height; for example,
        // 1080x1920 gives 945x1344 pixels.
        dialogWidth = (screenW * 7) / 8;
        dialogHeight = (screenH * 70) / 100;
        // Screens at most 480 px wide use 9/10 and 90% instead; for example, 480x800 gives
        // 432x720.
        if (screenW <= 480) {
            // small screen
            dialogWidth = (screenW * 9) / 10;
            dialogHeight = (screenH * 90) / 100;
        }

        View view = null;
        try {
           view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exercise_exit, container);
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // Inflation failures are caught above, so a null view means the layout could not be built;
        // the exercise is then ended through ExerciseActivity and null is returned.
        if (view == null) {
            try {
                ((ExerciseActivity)getActivity()).quitExercise(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            RelativeLayout rootView = view.findViewById(R.id.ly_root);
            TextView tvTip = view.findViewById(R.id.tv_tip);
            int quoteIndex = RandomUtils.nextInt(quoteIds.size());
            // In test mode the tips are shown in turn instead of at random.
            int tipStringResIndex = AppFlags.testMode ?  showCount : quoteIndex;
            // Applies the saved language index, or -1 when none is saved, before getString so the
            // tip resolves in the chosen language.
            LanguageHelper.applyLanguage(getContext(), WorkoutPrefs.getPrefInt(getContext(),"langage_index", -1));
            tvTip.setText(getString(quoteIds.get(tipStringResIndex)));
            ImageView bg = view.findViewById(R.id.iv_bg);
            view.findViewById(R.id.iv_close).setOnClickListener(this);
            view.findViewById(R.id.btn_quit).setOnClickListener(this);
            view.findViewById(R.id.btn_continue).setOnClickListener(this);

            TextView snooze = view.findViewById(R.id.btn_snooze);
            snooze.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            snooze.getPaint().setAntiAlias(true);
            snooze.setOnClickListener(this);

            try {
                bg.setImageResource(R.drawable.bg_exit_dialog);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            rootView.getLayoutParams().width = dialogWidth;
            rootView.getLayoutParams().height = dialogHeight;
            setupView(view);
            verifyAttached();
            // A transparent window background lets the layout's own background image show, and the
            // title bar is removed.
            getDialog().getWindow().setBackgroundDrawableResource(R.color.no_color);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    /**
     * Nothing happens unless isAdded() returns true. Continue and close both dismiss through
     * dismiss().
     */
    public void onClick(View v) {
        if (!isAdded()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_continue:
                EventLogger.log(getActivity(), "运动退出弹窗", "点击continue");
                dismiss();
                return;
            case R.id.btn_quit:
                EventLogger.log(getActivity(), "运动退出弹窗", "点击quit");
                // True only when getActivity() is non-null and implements ExitDialogListener;
                // otherwise quit does nothing and the dialog stays open.
                if (getActivity() instanceof ExitDialogListener) {
                    ((ExitDialogListener) getActivity()).onQuit();
                    return;
                }
                return;
            // Snooze notifies the activity when it implements the listener and then always shows
            // the reminder toast; the dialog itself stays open.
            case R.id.btn_snooze:
                EventLogger.log(getActivity(), "运动退出弹窗", "点击snooze");
                if (getActivity() instanceof ExitDialogListener) {
                    ((ExitDialogListener) getActivity()).onSnooze();
                }
                Toast.makeText(getActivity().getApplicationContext(), R.string.snooze_reminder, Toast.LENGTH_SHORT).show();
                return;
            case R.id.iv_close:
                EventLogger.log(getActivity(), "运动退出弹窗", "点击close");
                dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * Runs whenever the dialog closes and tells the activity through its dismiss() callback before
     * the fragment's own teardown.
     */
    public void onDismiss(DialogInterface dialog) {
        if (getActivity() instanceof ExitDialogListener) {
            ((ExitDialogListener) getActivity()).dismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // Dismisses only a dialog that exists and is showing, so repeated calls do nothing;
            // any exception is printed and swallowed.
            if (getDialog() != null && getDialog().isShowing()) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verifyAttached() {
        if (!isAdded()) {
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // In test mode the counter advances before the view is built and wraps from 5 back to 0
        // when it reaches 6, so the first test-mode dialog shows tip 1.
        if (AppFlags.testMode) {
            showCount++;
            if (showCount >= 6) {
                showCount = 0;
            }
        }

        // Skips showing when there is no manager or this instance's dialog is already visible;
        // exceptions from showing are printed, not thrown.
        if (manager != null && (getDialog() == null || !getDialog().isShowing())) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
