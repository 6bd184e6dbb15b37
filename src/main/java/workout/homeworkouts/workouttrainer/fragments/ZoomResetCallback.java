/*
 * After a reload, moves the chart to the last data index and shows that record. When the index is
 * -1, index 400 is used for both the move and the record.
 */
package workout.homeworkouts.workouttrainer.fragments;

class ZoomResetCallback implements WeightChartFragment.ChartCallback {

    final ChartGestureHandler handler;

    ZoomResetCallback(ChartGestureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDone() {
        int index = 400;
        if (handler.owner.cycleChartLastDataXIndex != -1) {
            handler.owner.moveChartTo(handler.owner.cycleChartLastDataXIndex);
            index = handler.owner.cycleChartLastDataXIndex;
        } else {
            handler.owner.moveChartTo(index);
        }
        handler.owner.showRecordAt(index);
    }
}
