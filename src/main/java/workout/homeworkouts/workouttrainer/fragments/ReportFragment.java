/*
 * Builds the workout report screen: totals read from WorkoutPrefs, a one-week strip of day icons,
 * a BMI gauge with its value, a height label and an embedded weight chart fragment. onCreateView
 * inflates an RTL or LTR layout, then bindViews must run before setupViews, because setupViews
 * uses every bound widget and creates the BMI gauge that later BMI updates draw into. setupViews
 * also sets the week bounds and the dayImageViews map, which refreshCompletedDays later reads to
 * mark finished days. The weight/height dialog reports back through the listener callbacks, which
 * store the values, save today's record, recompute BMI and reload the chart.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.homeworkouts.mianfjsjl.R;
import com.zj.ui.resultpage.view.BMIView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.result.page.ui.dialog.WeightHeightDialog;
import lib.result.page.ui.utils.UnitConverter;
import workout.homeworkouts.workouttrainer.LWHistoryActivity;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.ResultRepository;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.AdUtils;
import workout.homeworkouts.workouttrainer.utils.DateFormatUtils;
import workout.homeworkouts.workouttrainer.utils.LanguageHelper;

/**
 * Serves as both the dialog's result listener and the weight chart's listener, so edits in either
 * place come back here to refresh the shared views.
 */
public class ReportFragment extends AdBannerFragment implements WeightHeightDialog.WeightHeightListener, WeightChartFragment.WeightChartListener {
    private TextView totalWorkoutsText;
    TextView totalCaloriesText;
    private TextView totalTimesText;
    private TextView workoutLabelText;
    private LinearLayout calendarView;
    /**
     * Start of today, taken from DateUtils.getDayStart.
     */
    private long todayMillis;
    /**
     * Start of the strip's first day; with weekEndMillis it bounds the range queried for completed
     * results.
     */
    private long weekStartMillis;
    private long weekEndMillis;
    private double bmiValue;
    private View bmiEditButton;
    private TextView bmiText;
    private TextView heightText;
    private LinearLayout bmiViewLayout;
    private BMIView bmiView;
    private TextView moreButton;
    private Button historyButton;
    private View heightLayout;
    private Button heightEditButton;
    private TextView timeTagText;
    private LinearLayout nativeAdLayout;
    private WeightChartFragment weightChartFragment;
    private FragmentManager childFragmentManager;
    private View topDividerView;
    /**
     * Handler for the delayed refresh posted at the end of setupViews.
     */
    private Handler handler = new Handler();
    /**
     * Holds only days from the week start through today, keyed by DateFormatUtils.formatDay, so
     * future days are never marked complete.
     */
    private HashMap<String, ImageView> dayImageViews = new HashMap<>();
    /**
     * Overwritten in onCreateView from AdUtils before the banner is loaded.
     */
    private boolean adEnabled = true;
    /**
     * Single thread, so summary loads run one at a time in the order submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private void updateBmiTextVisibility() {
        if (hasNoHeight()) {
            bmiText.setVisibility(View.GONE);
        } else {
            bmiText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns at once when the fragment is detached or the strip has no tracked days. Stored
     * result keys must be formatted like the map keys, or a completed day keeps its not-completed
     * icon.
     */
    final void refreshCompletedDays() {
        if (!isAdded())
            return;

        if (dayImageViews.size() > 0) {
            Map<String, ?> completed = ResultRepository.getResultsInRange(getActivity(), weekStartMillis, weekEndMillis);
            List<String> completedKeys = new ArrayList<>(completed.keySet());
            Collections.sort(completedKeys);

            // The history button shows only when at least one result falls inside this week's
            // range.
            if (completedKeys.size() > 0) {
                historyButton.setVisibility(View.VISIBLE);
            } else {
                historyButton.setVisibility(View.GONE);
            }

            for (String key : completedKeys) {
                if (dayImageViews.containsKey(key)) {
                    dayImageViews.get(key).setImageResource(R.drawable.ic_goal_complete);
                }
            }
        }
    }

    private void submitSummaryLoad() {
        executor.submit(new SummaryLoader(this));
    }

    private void updateSummaryStats() {
        // Both 0 and 1 take the singular label; only 2 or more use the plural.
        int totalWorkouts = WorkoutPrefs.getPrefInt(getContext(), "total_workout", 0);
        if (totalWorkouts <= 1) {
            workoutLabelText.setText(getResources().getString(R.string.workout));
        } else {
            workoutLabelText.setText(getResources().getString(R.string.workouts));
        }
        long totalTimeMs = WorkoutPrefs.getPrefLong(getContext(), "total_exercise_time", 0L);
        // Integer division truncates, e.g. 125000 ms gives 125 s and then 2 minutes, while 119999
        // ms gives 1 minute.
        long totalMinutes = totalTimeMs / 1000L / 60L;
        totalWorkoutsText.setText(String.valueOf(totalWorkouts));

        // The background load is queued between the direct text updates, and its result is not
        // awaited here.
        submitSummaryLoad();

        totalTimesText.setText("" + totalMinutes);
        // As with workouts, 0 and 1 minutes use the singular label.
        if (totalMinutes > 1L) {
            timeTagText.setText(R.string.minutes);
        } else {
            timeTagText.setText(R.string.minute);
        }
    }

    /**
     * The index chooses which dialog tab opens first.
     */
    final void showWeightHeightDialog(int index) {
        if (!isAdded())
            return;

        try {
            // Hides the soft keyboard before the dialog appears.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getActivity().getWindow().getDecorView();
            inputManager.hideSoftInputFromWindow(focus.getRootView().getWindowToken(), 0);

            WeightHeightDialog dialog = new WeightHeightDialog();
            dialog.setData(
                    WorkoutPrefs.getWeightUnit(getActivity()),
                    RecordStore.getLatestWeight(getActivity()),
                    WorkoutPrefs.getHeightUnit(getActivity()),
                    WorkoutPrefs.getLastInputHeight(getActivity()),
                    this,
                    getString(R.string.rp_save)
            );
            dialog.setCurrentTab(index);
            // Showing the dialog commits a fragment transaction, which throws
            // IllegalStateException if the activity state is already saved; the catch below only
            // logs it.
            dialog.show(getActivity().getSupportFragmentManager(), "InputWeightHeightDialog");
        } catch (IllegalStateException error) {
            error.printStackTrace();
        }
    }

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    /**
     * Any stored height below 0.001, including a 0 default, counts as no height.
     */
    private boolean hasNoHeight() {
        return Double.compare(WorkoutPrefs.getLastInputHeight(getActivity()), 0.001) < 0;
    }

    /**
     * Saves the last entered weight and height under today's day start, so every save made on the
     * same day uses the same timestamp. Returns RecordStore's result.
     */
    private boolean recordWeightToday() {
        double weight = WorkoutPrefs.getLastInputWeight(getActivity());
        double height = WorkoutPrefs.getLastInputHeight(getActivity());
        long today = DateUtils.getDayStart(System.currentTimeMillis());
        return RecordStore.saveRecord(getActivity(), today, weight, height);
    }

    /**
     * Uses the newest recorded weight from RecordStore, not the last-entered weight preference,
     * together with the stored height.
     */
    private void refreshBmi() {
        double weight = RecordStore.getLatestWeight(getActivity());
        double height = WorkoutPrefs.getLastInputHeight(getActivity());
        updateBmi(weight, height);
    }

    /**
     * Without a height the gauge container turns INVISIBLE, keeping its space, while the gauge and
     * its label are removed from layout.
     */
    private void updateBmiViews() {
        if (!isAdded())
            return;

        if (hasNoHeight()) {
            bmiText.setVisibility(View.GONE);
            bmiViewLayout.setVisibility(View.INVISIBLE);
            bmiView.setVisibility(View.GONE);
        } else {
            bmiText.setVisibility(View.VISIBLE);
            bmiViewLayout.setVisibility(View.VISIBLE);
            bmiView.setVisibility(View.VISIBLE);
        }
    }

    final void openHistory() {
        LWHistoryActivity.start(getActivity());
    }

    @Override
    public void onDestroyView() {
        // shutdown lets queued tasks finish but accepts no new ones.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        super.onDestroyView();
    }

    @Override
    public void refreshAll() {
        updateSummaryStats();
        refreshBmi();
        updateBmiTextVisibility();
    }

    public void refreshBmiDisplay() {
        // Both colours are fully transparent ARGB values.
        bmiView.setViewBackGroundColor("#00000000");
        bmiView.setUnitTextColor("#00000000");
        // Needs bmiView to exist already, since updateBmi writes into it.
        refreshBmi();
        updateBmiTextVisibility();
    }

    public void setupViews() {
        if (!isAdded())
            return;

        childFragmentManager = getChildFragmentManager();
        weightChartFragment = WeightChartFragment.newInstance();
        weightChartFragment.setListener(this);
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.ly_weight_chart, weightChartFragment, "WeightChartFragment");
        // commit is asynchronous, so the chart fragment is attached later, not by the time this
        // method returns.
        transaction.commit();

        moreButton.setOnClickListener(new BmiEditClickListener(this));
        historyButton.setOnClickListener(new HistoryClickListener(this));
        heightLayout.setOnClickListener(new HeightEditClickListener(this));

        updateSummaryStats();

        // abbreviated week day names
        String[] weekDays = getResources().getStringArray(R.array.week_abbr);
        // Worked example: if today is Wednesday, DAY_OF_WEEK is 4, so todayIndex is 3 and the
        // calendar steps back 3 days to Sunday. The loop then takes weekDays[0] to be that first
        // Calendar day.
        todayMillis = DateUtils.getDayStart(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(todayMillis);
        int todayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DATE, 1 - calendar.get(Calendar.DAY_OF_WEEK));
        weekStartMillis = calendar.getTimeInMillis();
        dayImageViews.clear();

        // Each pass adds one day; when weekDays has 7 entries the calendar ends at the next
        // Sunday's start, which becomes weekEndMillis.
        for (int i = 0; i < weekDays.length; i++) {
            // Inflated without a parent, so the item root's layout attributes are not applied; the
            // explicit weight-1 params share the width equally.
            View dayView = LayoutInflater.from(getActivity()).inflate(R.layout.item_weekly_calendar_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0F;
            dayView.setLayoutParams(params);

            TextView dayText = dayView.findViewById(R.id.text_week_abbr);
            dayText.setText(weekDays[i]);
            TextView dateText = dayView.findViewById(R.id.text_week_date);
            dateText.setText(String.valueOf(calendar.get(Calendar.DATE)));
            ImageView dayImage = dayView.findViewById(R.id.image_week_day);

            // Days up to today are tracked for completion, and today's date is also coloured
            // green; later days get a static future icon.
            if (i <= todayIndex) {
                dayImage.setImageResource(R.drawable.ic_calendar_not_completed);
                dayImageViews.put(DateFormatUtils.formatDay(calendar.getTimeInMillis()), dayImage);
                if (i == todayIndex) {
                    dateText.setTextColor(getResources().getColor(R.color.force_green));
                }
            } else {
                dayImage.setImageResource(R.drawable.ic_calendar_future);
            }

            calendarView.addView(dayView);
            calendar.add(Calendar.DATE, 1);
        }

        calendarView.setOnClickListener(new CalendarClickListener(this));
        weekEndMillis = calendar.getTimeInMillis();
        // Posted after the strip and both week bounds are set.
        handler.postDelayed(new DelayedRefreshRunnable(this), 300L);

        bmiEditButton.setOnClickListener(new BmiEditListener(this));
        // The height button and the height row use the same listener type, so both open the same
        // editor.
        heightEditButton.setOnClickListener(new HeightEditClickListener(this));

        // The gauge is created here rather than bound from the layout, so it exists only after
        // setupViews has run.
        bmiView = new BMIView(getActivity());
        bmiViewLayout.addView(bmiView);

        refreshBmiDisplay();
        // Formatted from the stored centimetre height in the current height unit.
        heightText.setText(formatHeight(WorkoutPrefs.getLastInputHeight(getContext())));
    }

    public void bindViews(View root) {
        totalWorkoutsText = root.findViewById(R.id.text_total_workouts);
        totalCaloriesText = root.findViewById(R.id.text_total_calories);
        totalTimesText = root.findViewById(R.id.text_total_times);
        workoutLabelText = root.findViewById(R.id.tv_workout_text);
        calendarView = root.findViewById(R.id.calendar_view);
        bmiEditButton = root.findViewById(R.id.bmi_edit);
        bmiText = root.findViewById(R.id.text_bmi);
        heightText = root.findViewById(R.id.text_height);
        bmiViewLayout = root.findViewById(R.id.bmi_view_layout);
        moreButton = root.findViewById(R.id.btn_more);
        historyButton = root.findViewById(R.id.button_history);
        heightLayout = root.findViewById(R.id.layout_height);
        heightEditButton = root.findViewById(R.id.height_edit);
        nativeAdLayout = root.findViewById(R.id.native_ad_layout);
        topDividerView = root.findViewById(R.id.view_top_divider);
        timeTagText = root.findViewById(R.id.tv_time_tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View root;
        if (LanguageHelper.isRtl(getActivity())) {
            root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report_rtl, null);
        } else {
            root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_report, null);
        }

        // Read before setupViews; the banner loads only after the views are bound and set up.
        adEnabled = AdUtils.isAdEnabled(getActivity());
        bindViews(root);
        setupViews();
        if (adEnabled) {
            loadBanner(getActivity(), root);
        }
        return root;
    }

    @Override
    public void onWeightHeightChanged(double weight, double height) {
        if (!isAdded()) return;
        boolean validWeight = Double.compare(weight, 0.0) > 0;
        boolean validHeight = Double.compare(height, 0.0) > 0;

        if (validWeight) {
            WorkoutPrefs.setLastInputWeight(getActivity(), (float) weight);
        }

        if (validHeight) {
            WorkoutPrefs.setLastInputHeight(getActivity(), (float) height);
        }

        if (validWeight && validHeight) {
            updateBmi(weight, height);
            updateBmiTextVisibility();
        }

        recordWeightToday();

        if (weightChartFragment != null) {
            // Reloads the chart data first, so the redraw shows the record just saved.
            weightChartFragment.reloadData();
            weightChartFragment.refreshChart();
        }

        updateSummaryStats();
        heightText.setText(formatHeight(WorkoutPrefs.getLastInputHeight(getActivity())));
    }

    @Override
    public void onUnitChanged(int unit) {
        WorkoutPrefs.setWeightUnit(getActivity(), unit);
        if (weightChartFragment != null) {
            weightChartFragment.refreshChart();
        }
    }

    /**
     * A missing weight or height zeroes the gauge and shows 0.00 without changing view visibility.
     * Otherwise, e.g. 154.32 / 2.2046 gives about 70.0 kg, 175 cm gives 1.75 m, and 70.0 / 3.0625
     * is about 22.857, shown as 22.86.
     */
    private void updateBmi(double weight, double height) {
        if (!isAdded()) return;

        if (weight <= 0.0 || height <= 0.0) {
            bmiValue = 0.0;
            bmiView.setBMIValue(bmiValue);
            BigDecimal bigDecimal = new BigDecimal(bmiValue);
            // Rounded half-up, so the value shows with exactly two decimals, e.g. 0.00 here.
            bmiText.setText(bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString());
        } else {
            // weight is in pounds, height in centimetres
            double weightKg = weight / 2.2046226218488D;
            double heightM = height / 100.0;

            if (heightM != 0.0) {
                bmiValue = weightKg / (heightM * heightM);
                bmiView.setBMIValue(bmiValue);
                // new BigDecimal(double) takes the exact binary value, and HALF_UP at scale 2 sets
                // the two shown decimals.
                BigDecimal bigDecimal = new BigDecimal(bmiValue);
                bmiText.setText(bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            // Runs on every positive-input path, so the gauge and label reappear once a height
            // exists.
            updateBmiViews();
        }
    }

    @Override
    public void onDialogCancelled() {
    }

    @Override
    public void onHeightUnitSelected(int unit) {
        if (!isAdded())
            return;

        WorkoutPrefs.setHeightUnit(getActivity(), unit);
        heightText.setText(formatHeight(WorkoutPrefs.getLastInputHeight(getActivity())));
    }

    /**
     * Takes the height in centimetres and converts it to the stored display unit before labelling
     * it.
     */
    private String formatHeight(double heightCm) {
        String result;
        int heightUnit = WorkoutPrefs.getHeightUnit(getActivity());
        // IN shows feet and inches; every other unit is labelled in centimetres.
        if (heightUnit == UnitConverter.IN) {
            double totalInches = UnitConverter.convertHeight(heightCm, heightUnit);
            Pair<Integer, Double> pair = UnitConverter.toFeetAndInches(totalInches);
            int feet = pair.first;
            double inches = pair.second;
            String feetText = String.valueOf(feet) + " " + getString(R.string.rp_ft);
            // The inches part is a double, so String.valueOf always includes a decimal point.
            String inchesText = String.valueOf(inches) + " " + getString(R.string.rp_in);
            result = feetText + " " + inchesText;
        } else {
            double converted = UnitConverter.convertHeight(heightCm, heightUnit);
            String value = UnitConverter.format(1, converted);
            result = value + " " + getString(R.string.rp_cm);
        }
        return result;
    }

    @Override
    protected String getScreenName() {
        return "ReportFragment";
    }
}
