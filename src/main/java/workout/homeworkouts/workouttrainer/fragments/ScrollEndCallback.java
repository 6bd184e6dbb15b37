package workout.homeworkouts.workouttrainer.fragments;

class ScrollEndCallback implements WeightChartFragment.ChartCallback {

    final ChartGestureHandler owner;

    ScrollEndCallback(ChartGestureHandler handler) {
        owner = handler;
    }

    @Override
    public void onDone() {
        if (!owner.owner.isAdded()) {
            return;
        }

        // Jumps to the first data index, or to 0 when it is -1, and shows the record there.
        // Skipped when isAdded() is false.
        int firstVisibleX = 0;
        if (owner.owner.cycleChartFirstDataXIndex != -1) {
            owner.owner.moveChartTo(owner.owner.cycleChartFirstDataXIndex);
            firstVisibleX = owner.owner.cycleChartFirstDataXIndex;
        } else {
            owner.owner.moveChartTo(0);
        }
        owner.owner.showRecordAt(firstVisibleX);
    }
}
