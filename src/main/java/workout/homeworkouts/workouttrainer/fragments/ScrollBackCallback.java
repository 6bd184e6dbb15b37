/*
 * After a reload, picks an x index in order: targetXIndex when it is nonzero, then
 * cycleChartLastDataXIndex when cycleChartFirstDataXIndex is not -1, otherwise the index for the
 * current time. It passes that index minus 15 to weightChart.a. Exceptions are printed and
 * ignored.
 */
package workout.homeworkouts.workouttrainer.fragments;

class ScrollBackCallback implements WeightChartFragment.ChartCallback {

    final WeightChartFragment owner;

    ScrollBackCallback(WeightChartFragment weightChartFragment) {
        owner = weightChartFragment;
    }

    @Override
    public void onDone() {
        try {
            if (owner.targetXIndex != 0) {
                owner.weightChart.a(owner.targetXIndex - 15);
            } else if (owner.cycleChartFirstDataXIndex != -1) {
                owner.weightChart.a(owner.cycleChartLastDataXIndex - 15);
            } else {
                int firstVisibleIndex = owner.getXIndexByTime(System.currentTimeMillis());
                owner.weightChart.a(firstVisibleIndex - 15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
