package workout.homeworkouts.workouttrainer.fragments;

class ZoomResetCallback implements WeightChartFragment.ChartCallback {

    final ChartGestureHandler owner;

    ZoomResetCallback(ChartGestureHandler handler) {
        owner = handler;
    }

    @Override
    public void onDone() {
        // -1 means there is no last data index, so the view falls back to x index 400. The record
        // at that same index is then shown.
        int index = 400;
        if (owner.owner.cycleChartLastDataXIndex != -1) {
            owner.owner.moveChartTo(owner.owner.cycleChartLastDataXIndex);
            index = owner.owner.cycleChartLastDataXIndex;
        } else {
            owner.owner.moveChartTo(index);
        }
        owner.owner.showRecordAt(index);
    }
}
