/*
 * Turns the given list into chart data through the owner, puts it on the owner's weight chart and
 * sets its visible x range. It then posts an UpdateChartRunnable to the activity's UI thread,
 * which refreshes the weight summary and then runs the optional callback.
 */
package workout.homeworkouts.workouttrainer.fragments;

import android.util.Log;

import java.util.List;

import d.d.a.a.d.m;

class ChartDataRunnable implements Runnable {

    final WeightChartFragment owner;
    final List items;
    final WeightChartFragment.ChartCallback callback;

    ChartDataRunnable(WeightChartFragment weightChartFragment, List list, WeightChartFragment.ChartCallback
            chartCallback) {
        owner = weightChartFragment;
        items = list;
        callback = chartCallback;
    }

    @Override
    public void run() {
        try {
            m set = owner.createChartData(items);
            owner.weightChart.setData(set);
            owner.weightChart.setVisibleXRange(30);
            Log.v("XINDEX", "cycleChartFirstDataXIndex = " + owner.cycleChartFirstDataXIndex + ",cycleChartLastDataXIndex = " +
                    owner.cycleChartLastDataXIndex);
            owner.weightChart.postInvalidate();

            // Passing this lets UpdateChartRunnable reach owner and callback. An exception above
            // skips this post, so the callback then never runs.
            owner.ownerActivity.runOnUiThread(new UpdateChartRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
