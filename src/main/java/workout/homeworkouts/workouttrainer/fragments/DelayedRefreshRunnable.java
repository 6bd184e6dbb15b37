package workout.homeworkouts.workouttrainer.fragments;

/**
 * Posted with a delay by setupViews: marks the week's completed days.
 */
class DelayedRefreshRunnable implements Runnable {

    final ReportFragment outer;

    DelayedRefreshRunnable(ReportFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void run() {
        outer.refreshCompletedDays();
    }
}
