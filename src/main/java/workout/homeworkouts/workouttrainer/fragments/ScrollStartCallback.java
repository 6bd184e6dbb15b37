package workout.homeworkouts.workouttrainer.fragments;

class ScrollStartCallback implements WeightChartFragment.ChartCallback {

    final WeightChartFragment owner;

    ScrollStartCallback(WeightChartFragment weightChartFragment) {
        owner = weightChartFragment;
    }

    @Override
    public void onDone() {
        if (!owner.isAdded()) {
            return;
        }

        // Jumps to the first data index, or to 0 when it is -1, and shows the record there.
        // Skipped when isAdded() is false.
        int firstVisibleX = 0;
        if (owner.cycleChartFirstDataXIndex != -1) {
            owner.moveChartTo(owner.cycleChartFirstDataXIndex);
            firstVisibleX = owner.cycleChartFirstDataXIndex;
        } else {
            owner.moveChartTo(0);
        }
        owner.showRecordAt(firstVisibleX);
    }
}
