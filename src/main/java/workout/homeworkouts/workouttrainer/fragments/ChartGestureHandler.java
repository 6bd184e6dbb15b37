/*
 * Handles gestures through two of c_2's four methods. a() steps the range back and reloads with
 * ScrollEndCallback, which positions at the first data index. d() steps forward and reloads with
 * ZoomResetCallback, which positions at the last data index.
 */
package workout.homeworkouts.workouttrainer.fragments;

import d.d.a.a.g.c_2;

/**
 * Each active handler checks isAdded(), moves chartRange one step and reloads. b() and c() do nothing.
 */
class ChartGestureHandler implements c_2 {

    final WeightChartFragment owner;

    ChartGestureHandler(WeightChartFragment weightChartFragment) {
        owner = weightChartFragment;
    }

    @Override
    public void a() {
        if (!owner.isAdded()) {
            return;
        }
        owner.chartRange = owner.getPreviousRange(owner.chartRange);
        owner.loadChartData(owner.chartRange, new ScrollEndCallback(this));
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        if (!owner.isAdded()) {
            return;
        }
        owner.chartRange = owner.getNextRange(owner.chartRange);
        owner.loadChartData(owner.chartRange, new ZoomResetCallback(this));
    }
}
