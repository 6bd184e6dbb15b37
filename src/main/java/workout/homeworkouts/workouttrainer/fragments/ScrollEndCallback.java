package workout.homeworkouts.workouttrainer.fragments;

class ScrollEndCallback implements WeightChartFragment.ChartCallback {

    final ChartGestureHandler handler;

    ScrollEndCallback(ChartGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDone() {
        if (!handler.owner.isAdded()) {
            return;
        }

        // Jumps to the first data index, or to 0 when it is -1, and shows the record there.
        // Skipped when isAdded() is false.
        int firstVisibleX = 0;
        if (handler.owner.cycleChartFirstDataXIndex != -1) {
            handler.owner.moveChartTo(handler.owner.cycleChartFirstDataXIndex);
            firstVisibleX = handler.owner.cycleChartFirstDataXIndex;
        } else {
            handler.owner.moveChartTo(0);
        }
        handler.owner.showRecordAt(firstVisibleX);
    }
}
