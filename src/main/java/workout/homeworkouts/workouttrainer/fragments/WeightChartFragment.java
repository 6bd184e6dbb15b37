package workout.homeworkouts.workouttrainer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.homeworkouts.mianfjsjl.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.d.a.a.LineChart;
import d.d.a.a.d.m;
import lib.result.page.ui.utils.UnitConverter;
import workout.homeworkouts.workouttrainer.prefs.DateUtils;
import workout.homeworkouts.workouttrainer.prefs.RecordStore;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;

/**
 * The recorded weights of one range of days as a line chart, one x index a day, in the user's
 * weight unit, with the latest, highest and lowest weight of the range. Pulling past either end of
 * the chart loads the previous or the next range (ChartGestureHandler).
 */
public class WeightChartFragment extends Fragment {
    /** The days in one range; the first range ends today. */
    private static final int RANGE_DAYS = 365;

    /** The report that holds the chart. */
    public interface WeightChartListener {
        /** Reads the totals and the BMI again. */
        void refreshAll();
    }

    /** Runs on the UI thread once a range is loaded and shown. */
    interface ChartCallback {
        void onDone();
    }

    LineChart weightChart;
    /** The day start of the range's first day. */
    long chartRange;
    int targetXIndex;
    int cycleChartFirstDataXIndex = -1;
    int cycleChartLastDataXIndex = -1;
    double latestWeight;
    double maxWeight;
    double minWeight;
    Activity ownerActivity;
    private TextView weightInfoText;
    private TextView recordText;
    private WeightChartListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WeightChartFragment newInstance() {
        return new WeightChartFragment();
    }

    public void setListener(WeightChartListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ownerActivity = getActivity();
        View root = inflater.inflate(R.layout.fragment_weight_chart, container, false);
        weightChart = root.findViewById(R.id.weight_chart);
        weightInfoText = root.findViewById(R.id.text_weight_info);
        recordText = root.findViewById(R.id.text_weight_record);
        weightChart.setOnChartGestureListener(new ChartGestureHandler(this));
        chartRange = addDays(DateUtils.getDayStart(System.currentTimeMillis()), 1 - RANGE_DAYS);
        loadChartData(chartRange, new ScrollStartCallback(this));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on the report, e.g. after a workout: its totals may have changed.
        if (listener != null) {
            listener.refreshAll();
        }
    }

    @Override
    public void onDestroyView() {
        executor.shutdown();
        super.onDestroyView();
    }

    /**
     * After an edit of today's record: loads the range that ends today from its first record, and
     * makes today the target that refreshChart scrolls back to.
     */
    public void reloadData() {
        chartRange = addDays(DateUtils.getDayStart(System.currentTimeMillis()), 1 - RANGE_DAYS);
        targetXIndex = getXIndexByTime(System.currentTimeMillis());
        loadChartData(chartRange, new ScrollLeftCallback(this));
    }

    /**
     * Loads the current range again, e.g. in a new weight unit, and scrolls back to the target.
     */
    public void refreshChart() {
        loadChartData(chartRange, new ScrollBackCallback(this));
    }

    void loadChartData(long range, ChartCallback callback) {
        executor.execute(() -> new ChartDataRunnable(this,
                RecordStore.getWeights(ownerActivity, range, getNextRange(range) - 1), callback).run());
    }

    /**
     * Takes the (day, weight in pounds) records of the current range, in day order.
     */
    m createChartData(List<Pair<Long, Double>> records) {
        String[] labels = new String[RANGE_DAYS];
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.getDefault());
        for (int i = 0; i < RANGE_DAYS; i++) {
            labels[i] = format.format(addDays(chartRange, i));
        }
        m data = new m(labels);
        int unit = WorkoutPrefs.getWeightUnit(ownerActivity);
        cycleChartFirstDataXIndex = -1;
        cycleChartLastDataXIndex = -1;
        latestWeight = 0;
        maxWeight = 0;
        minWeight = 0;
        for (Pair<Long, Double> record : records) {
            int x = getXIndexByTime(record.first);
            double weight = UnitConverter.convertWeight(record.second, unit);
            data.addEntry(x, (float) weight);
            if (cycleChartFirstDataXIndex == -1) {
                cycleChartFirstDataXIndex = x;
                minWeight = weight;
            }
            cycleChartLastDataXIndex = x;
            latestWeight = weight;
            maxWeight = Math.max(maxWeight, weight);
            minWeight = Math.min(minWeight, weight);
        }
        return data;
    }

    long getPreviousRange(long range) {
        return addDays(range, -RANGE_DAYS);
    }

    long getNextRange(long range) {
        return addDays(range, RANGE_DAYS);
    }

    /** The x index of the day that holds the time, in the current range. */
    int getXIndexByTime(long time) {
        // Rounded, as a day across a clock change lasts 23 or 25 hours.
        return (int) Math.round((DateUtils.getDayStart(time) - chartRange) / 86400000.0);
    }

    /** Scrolls so that x is the lowest visible x. */
    void moveChartTo(int x) {
        weightChart.a(x);
    }

    /** Shows the day at the x index with its weight, if it has one; nothing outside the range. */
    void showRecordAt(int index) {
        m data = weightChart.getData();
        if (data == null || index < 0 || index >= data.getXCount()) {
            recordText.setText("");
            return;
        }
        String text = data.getXLabel(index);
        for (int i = 0; i < data.getEntryCount(); i++) {
            if ((int) data.getX(i) == index) {
                text += "  " + formatWeight(data.getY(i));
            }
        }
        recordText.setText(text);
    }

    void updateWeightInfo(double latest, double max, double min) {
        weightInfoText.setText(ownerActivity.getString(R.string.report_weight_info,
                formatWeight(latest), formatWeight(max), formatWeight(min)));
    }

    private String formatWeight(double weight) {
        boolean kg = WorkoutPrefs.getWeightUnit(ownerActivity) == UnitConverter.KG;
        return UnitConverter.format(1, weight) + " " + ownerActivity.getString(kg ? R.string.report_kg : R.string.report_lb);
    }

    private static long addDays(long day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(day);
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }
}
