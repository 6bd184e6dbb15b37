package workout.homeworkouts.workouttrainer.fragments;

/**
 * The more button: opens the weight and height dialog on its weight tab, as BmiEditListener does.
 */
class BmiEditClickListener extends BmiEditListener {

    BmiEditClickListener(ReportFragment fragment) {
        super(fragment);
    }
}
