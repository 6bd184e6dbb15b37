/*
 * Result screen after a workout. It loads body data from WorkoutPrefs, and on the done button it
 * saves today's weight, calories and mood, then opens history. The Google Fit row starts a connect
 * or a disconnect depending on the switch. Results come back as GoogleFitEvent status codes
 * through EventBus and are handled on the main thread. EventBus is registered in initViews and
 * unregistered in onDestroyView, and onActivityResult posts statuses 0 and 1. For the type-21
 * plan, a week progress strip is inflated and placed first in contentLayout.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.homeworkouts.mianfjsjl.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import d.resultlib.page.ui.base.BaseResultFragment;
import d.tracking.events.Tracker;
import workout.homeworkouts.workouttrainer.LWHistoryActivity;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.prefs.WorkoutProgress;
import workout.homeworkouts.workouttrainer.events.GoogleFitEvent;
import workout.homeworkouts.workouttrainer.models.DayRecord;
import workout.homeworkouts.workouttrainer.service.GoogleFitService;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.GoogleFitHelper;
import workout.homeworkouts.workouttrainer.utils.Navigator;

public class ResultFragment extends BaseResultFragment {

    /**
     * Dialog opened by showLoading. dismissProgress closes it and nulls it only while it is
     * showing, and showLoading closes any showing one before replacing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by initGoogleFit when Play Services reports SUCCESS and null otherwise, which is
     * why onGoogleFitClick checks it before connect or disconnect.
     */
    private GoogleFitHelper fitHelper;

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    @Override
    protected void initExtraViews() {

    }

    /**
     * True when isAdded() is false or there is no activity. Event handling and unregistering are skipped
     * then.
     */
    private boolean isUnavailable() {
        return !isAdded() || activity == null;
    }

    @Override
    protected void updateExtraViews() {
    }

    @Override
    public void onWeightHeightChanged(double weight, double height) {
        super.onWeightHeightChanged(weight, height);
        // Only positive values are stored, so zero or a negative value leaves the saved weight or
        // height unchanged while super still receives it.
        if (Double.compare(weight, 0) > 0) {
            WorkoutPrefs.setLastInputWeight(activity, (float) weight);
        }
        if (Double.compare(height, 0) > 0) {
            WorkoutPrefs.setLastInputHeight(activity, (float) height);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registers for GoogleFitEvent. The matching unregister is in onDestroyView(), which skips it when
        // isUnavailable() is true.
        EventBus.getDefault().register(this);
        // The strip is built only for the type-21 plan and is inserted at index 0, so it becomes
        // the first child of contentLayout.
        if (WorkoutPrefs.isCurrentType21(activity)) {
            renderWeekProgress();
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp();
            }
        });
        googleFitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGoogleFitClick();
            }
        });
    }

    public void dismissProgress() {
        try {
            // Exceptions from dismiss are printed and swallowed, so callers such as showLoading
            // and the event handler can always call this.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showHelp() {
        Navigator.open(activity, "");
    }

    /**
     * The loading dialog is shown before either path. onEventMainThread closes it when a
     * GoogleFitEvent arrives.
     */
    protected void onGoogleFitClick() {
        boolean isInstalled = true;
        if (!isAdded()) {
            return;
        }

        Tracker.trackEvent(getActivity(), "Result-点击GoogleFit");
        showLoading();

        // An unchecked switch leads to connect and a checked one to disconnect. The switch itself
        // flips only in onEventMainThread, after a status 0 or 2 event.
        if (!googleFitSwitch.isChecked()) {
            try {
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) != ConnectionResult.SUCCESS) {
                    isInstalled = false;
                }
                if (isInstalled && fitHelper != null) {
                    fitHelper.connect();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error error) {
                error.printStackTrace();
            }
        } else if (fitHelper != null) {
            fitHelper.disconnect();
        }
    }

    public void openHistory() {
        LWHistoryActivity.start(activity);
    }

    public void onSaveClick() {
        // History opens only when saveWeight returns true, so an invalid weight or a failed record
        // save keeps the user on this screen.
        if (saveWeight()) {
            openHistory();
        }
    }

    public boolean saveWeight() {
        // The unit is saved before validation, so it persists even when the weight is rejected
        // below.
        WorkoutPrefs.setWeightUnit(activity, weightUnit);
        double weight = getInputWeight();
        boolean valid = true;
        // Zero or less counts as no input and passes. A positive weight must lie between 44.09 and
        // 2200, or nothing else is written and false is returned. For example, 30 fails, 70
        // passes, and 0 passes but skips the weight preference update.
        if (Double.compare(weight, 0) > 0
                && (Double.compare(weight, 44.09) < 0 || Double.compare(weight, 2200) > 0)) {
            valid = false;
        }
        if (!valid) {// invalid
            Toast.makeText(activity.getApplicationContext(), R.string.rp_weight_invalid, Toast.LENGTH_SHORT).show();
            EventLogger.log(activity, "checklist", "体重输入-失败-不合法");
            return false;
        }
        double calories = getCalories();
        // lastWeight holds the value loaded in loadData, so the success event is logged only when
        // the entered weight differs from it. It is then reloaded from prefs to match the stored
        // float.
        if (Double.compare(weight, 0) > 0) {// user inputted
            if (Double.compare(weight, lastWeight) != 0) {// weight changed
                EventLogger.log(activity, "checklist", "体重输入-成功");
            }
            WorkoutPrefs.setLastInputWeight(activity, (float) weight);
            lastWeight = WorkoutPrefs.getLastInputWeight(activity);
        }
        // The weight record is keyed by the day start of today's record time, falling back to the
        // day start of the current time when there is no record.
        DayRecord info = ResultRepository.getRecord(activity, DateUtils.getDayStart(System.currentTimeMillis()));
        long currentDayTimestamp = DateUtils.getDayStart(info != null ? info.getTime() : System.currentTimeMillis());
        // This save result is what saveWeight returns. The mood save below runs regardless, and
        // its result is ignored.
        boolean result = RecordStore.saveWeightRecord(activity, currentDayTimestamp, weight, calories);

        // A -1 from getMoodFromRadioId is logged as no mood chosen, and it is still passed to
        // saveMood and written into the exercises.
        int mood = getMoodFromRadioId(moodGroup.getCheckedRadioButtonId());
        if (mood != -1) {
            EventLogger.log(activity, getEventCategory(), "心情输入-选择心情" + mood);
        } else {
            EventLogger.log(activity, getEventCategory(), "心情输入-没有选择心情");
        }
        saveMood(mood);
        return result;
    }

    protected boolean saveMood(int mood) {
        final DayRecord info = ResultRepository.getRecord(activity, DateUtils.getDayStart(System.currentTimeMillis()));
        // Returns false without saving when today has no record or the record has no exercises.
        if (info != null && info.exercises.size() >= 1) {
            // apply the mood to the exercises of the last workout
            int begin = info.exercises.size() - exerciseCount;
            int end = info.exercises.size() - 1;
            // For example, with 10 exercises and exerciseCount 4, begin is 6 and indexes 6 to 9
            // get the mood. With exerciseCount 12, begin is -2 and nothing changes, yet the record
            // is still saved.
            if (begin >= 0 && end - begin >= 0) {
                for (int i = begin; i <= end; i++) {
                    info.exercises.get(i).mood = mood;
                }
            }
            return ResultRepository.saveRecord(activity, info);
        }
        return false;
    }

    protected void showLoading() {
        dismissProgress();
        // The dialog is cancelable, so the user can close it by hand. Otherwise it stays until
        // dismissProgress runs.
        progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.loading));
        progressDialog.setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (!isUnavailable()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Branch toasts mark 0 as connected, 1 as connect failed, 2 as disconnected and 3 as
     * disconnect failed. Only 0 and 2 write google_fit_authed and google_fit_option and set the
     * switch to match, while 1 and 3 leave both alone. Any other status only closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoogleFitEvent event) {
        if (isUnavailable()) {
            return;
        }

        try {
            dismissProgress();
            if (event.status == 0) {
                WorkoutPrefs.setPrefBoolean(activity, "google_fit_authed", true);
                WorkoutPrefs.setPrefBoolean(activity, "google_fit_option", true);
                googleFitSwitch.setChecked(true);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.connect_to_google_fit_successfully),
                        Toast.LENGTH_SHORT).show();
                // After a successful connect, GoogleFitService is started with the activity as
                // context.
                Intent intent = new Intent(activity, GoogleFitService.class);
                activity.startService(intent);
                EventLogger.log(activity, "Google Fit", "登陆成功");
            } else if (event.status == 1) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.connect_to_google_fit_failed),
                        Toast.LENGTH_SHORT).show();
                EventLogger.log(activity, "Google Fit", "登陆失败");
            } else if (event.status == 2) {
                WorkoutPrefs.setPrefBoolean(activity, "google_fit_authed", false);
                WorkoutPrefs.setPrefBoolean(activity, "google_fit_option", false);
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.disconnect_to_google_fit_successfully),
                        Toast.LENGTH_SHORT).show();
                googleFitSwitch.setChecked(false);
                EventLogger.log(activity, "Google Fit", "断开成功");
            } else if (event.status == 3) {
                EventLogger.log(activity, "Google Fit", "断开失败");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.disconnect_to_google_fit_failed),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initGoogleFit() {
        if (!isAdded()) {
            return;
        }
        // Without Play Services the whole row is hidden, so its click listener from initViews is
        // reachable only when fitHelper was created here.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            googleFitLayout.setVisibility(View.VISIBLE);
            fitHelper = new GoogleFitHelper(activity);
            // restore the saved Google Fit switch state
            if (!WorkoutPrefs.getPrefBoolean(activity, "google_fit_option", false)) {
                googleFitSwitch.setChecked(false);
            } else {
                googleFitSwitch.setChecked(true);
            }
        } else {
            googleFitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getPageName() {
        return "ResultFragment";
    }

    @Override
    protected void loadData() {
        // Fills base-class fields from prefs, with gender defaulting to 1 and birth date to 0.
        // saveWeight later compares input against the lastWeight read here.
        lastWeight = WorkoutPrefs.getLastInputWeight(activity);
        weightUnit = WorkoutPrefs.getWeightUnit(activity);
        lastHeight = WorkoutPrefs.getLastInputHeight(activity);
        heightUnit = WorkoutPrefs.getHeightUnit(activity);
        gender = WorkoutPrefs.getPrefInt(activity, "user_gender", 1);
        birthDate = WorkoutPrefs.getPrefLong(activity, "user_birth_date", 0L);
    }

    @Override
    protected String getEventCategory() {
        return "运动结果输入界面";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // REQUEST_SIGN_IN maps RESULT_OK to GoogleFitEvent 0 and anything else to 1. The event is
        // handled in onEventMainThread.
        if (requestCode == GoogleFitHelper.REQUEST_SIGN_IN) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(new GoogleFitEvent(0));
                } else {
                    EventBus.getDefault().post(new GoogleFitEvent(1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // super runs for every request code, including the sign-in one handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onWeightUnitChanged(int weightUnit) {
        super.onWeightUnitChanged(weightUnit);
        WorkoutPrefs.setWeightUnit(activity, weightUnit);
    }

    @Override
    public void onHeightUnitChanged(int heightUnit) {
        super.onHeightUnitChanged(heightUnit);
        WorkoutPrefs.setHeightUnit(activity, heightUnit);
    }

    @Override
    public void onUserInfoChanged(int gender, long birthDate) {
        WorkoutPrefs.setPrefInt(activity, "user_gender", gender);
        WorkoutPrefs.setPrefLong(activity, "user_birth_date", birthDate);
        super.onUserInfoChanged(gender, birthDate);
    }

    private String getDayTitle(int week, int dayInWeek) {
        // Both arguments are zero-based and shown one-based. For example, week 2 and dayInWeek 0
        // give the week string for 3 and the upper-cased day string for "1" in the current locale.
        return activity.getResources().getString(R.string.week, week + 1)
                + " - "
                + activity.getResources().getString(R.string.dayx, String.valueOf(dayInWeek + 1)).toUpperCase
                        (activity.getResources()
                                .getConfiguration().locale);
    }

    private void renderWeekProgress() {
        String title;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_result_week_progress, null);
        LinearLayout layout = view.findViewById(R.id.layout_week_progress);
        int totalDays = WorkoutProgress.getTotalDays();
        // The plan is split into four weeks of totalDays / 4 days each, so 30 days gives 7 per
        // week with a remainder of 2.
        int daysPerWeek = totalDays / 4;
        int currentDay = WorkoutProgress.getCurrentDay(activity);
        int currentWeek = currentDay / daysPerWeek;
        int firstDayInWeek = currentWeek * daysPerWeek;
        int lastFinishedDay = WorkoutProgress.getLastFinishedDay(activity);
        //if last week, and cannot be divided
        if (currentWeek >= 3) {
            int mod = totalDays % 4;
            if (mod != 0) {
                daysPerWeek += mod;
                firstDayInWeek = totalDays - daysPerWeek;
                currentWeek = 3;
            }
        }

        int dayInWeek = currentDay - firstDayInWeek;
        // Counts finished days from the week's first day, capped at the week length. For example,
        // a week starting at 7 with lastFinishedDay 9 gives 3, and lastFinishedDay 6 gives 0.
        int finishedCountInWeek = lastFinishedDay - firstDayInWeek + 1;
        if (finishedCountInWeek >= daysPerWeek) {
            finishedCountInWeek = daysPerWeek;
        }
        title = getDayTitle(currentWeek, dayInWeek);
        ((TextView) view.findViewById(R.id.current_day_in_week_text)).setText(title);
        TextView weekProgressText = view.findViewById(R.id.week_progress_text);
        // Only the count is green and bold, since the spans cover just its characters. "/" and the
        // week length are appended unstyled, giving for example "3/7".
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(finishedCountInWeek));
        ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.green_30A46C)), 0, ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("/");
        ssb.append(String.valueOf(daysPerWeek));
        weekProgressText.setText(ssb);
        // Each day adds a marker and then a line, and a cup follows the last day's line, so the
        // row reads marker, line, marker, line and so on, ending with a cup.
        for (int i = 0; i < daysPerWeek; i++) {
            int day = firstDayInWeek + i;
            addDayView(layout, i, day, lastFinishedDay);
            addDayLine(layout, day, lastFinishedDay, firstDayInWeek + daysPerWeek - 1);
            if (i == daysPerWeek - 1) {
                addCupView(layout, day, lastFinishedDay);
            }
        }
        contentLayout.addView(view, 0);
    }

    /**
     * Days up to finishedDay get the green finished image, and later days get a gray circled
     * number showing their one-based position in the week. Both are tagged with the absolute day
     * index.
     */
    private void addDayView(LinearLayout layout, int dayInWeek, int task, int finishedDay) {
        int dayImageSize = activity.getResources().getDimensionPixelSize(R.dimen.result_day_background_size);
        if (task <= finishedDay) {
            ImageView dayView = new ImageView(activity);
            dayView.setId(R.id.day_finished_image);
            dayView.setLayoutParams(new LinearLayout.LayoutParams(dayImageSize, dayImageSize));
            dayView.setImageResource(R.drawable.ic_day_finished_green);
            dayView.setTag(task);
            layout.addView(dayView);
        } else {
            TextView dayText = new TextView(activity);
            dayText.setId(R.id.day_unfinished_text);
            dayText.setLayoutParams(new LinearLayout.LayoutParams(dayImageSize, dayImageSize));
            dayText.setText(String.valueOf(dayInWeek + 1));
            dayText.setTag(task);
            dayText.setTypeface(Typeface.SANS_SERIF);
            dayText.setGravity(Gravity.CENTER);
            dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dayText.setTextColor(activity.getResources().getColor(R.color.gray_C5C6CC));
            dayText.setBackgroundResource(R.drawable.oval_gray_stroke);
            layout.addView(dayText);
        }
    }

    private void addDayLine(LinearLayout layout, int task, int finishedTask, int lastTask) {
        View lineView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, activity.getResources().getDimensionPixelSize
                (R.dimen.result_progress_line_height));
        params.weight = 1;
        params.gravity = Gravity.CENTER_VERTICAL;
        lineView.setLayoutParams(params);
        // A line is green when its day comes before the last finished day or when the last
        // finished day is the week's last day. For example, with the week 7 to 13 and 9 finished,
        // only the lines after days 7 and 8 are green.
        lineView.setBackgroundResource(task < finishedTask || finishedTask == lastTask ? R.color.green_30A46C : R
                .color.gray_C5C6CC);
        layout.addView(lineView);
    }

    private void addCupView(LinearLayout layout, int task, int finishedTask) {
        ImageView cupView = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.getResources().getDimensionPixelSize(R
                .dimen.result_cup_width), activity.getResources().getDimensionPixelSize(R.dimen.result_cup_height));
        params.gravity = Gravity.CENTER;
        cupView.setLayoutParams(params);
        // The cup shows finished once the last finished day reaches or passes the week's last day.
        if (finishedTask >= task) {
            cupView.setImageResource(R.drawable.ic_cup_finished);// cup
        } else {
            cupView.setImageResource(R.drawable.ic_cup_unfinished);// cup
        }
        layout.addView(cupView);
    }
}
