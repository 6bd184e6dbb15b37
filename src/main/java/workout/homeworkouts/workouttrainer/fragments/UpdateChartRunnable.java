/*
 * Runs on the UI thread after ChartDataRunnable sets the chart data. It refreshes the weight
 * summary from latestWeight, maxWeight and minWeight, then runs the callback if there is one.
 */
package workout.homeworkouts.workouttrainer.fragments;

class UpdateChartRunnable implements Runnable {

    final ChartDataRunnable task;

    UpdateChartRunnable(ChartDataRunnable chartDataRunnable) {
        task = chartDataRunnable;
    }

    @Override
    public void run() {
        task.owner.updateWeightInfo(task.owner.latestWeight, task.owner.maxWeight, task.owner.minWeight);
        if (task.callback != null) {
            task.callback.onDone();
        }
    }
}
