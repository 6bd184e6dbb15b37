package workout.homeworkouts.workouttrainer.events;

/**
 * The outcome of a Google Fit connect or disconnect: 0 connected, 1 connect failed, 2
 * disconnected, 3 disconnect failed.
 */
public class GoogleFitEvent {
    public final int status;

    public GoogleFitEvent(int status) {
        this.status = status;
    }
}
