package workout.homeworkouts.workouttrainer.dialog;

/**
 * Keeps the picker's picked index as the dialog's chosen day.
 */
class DaySelectListener implements c.a.a.a.a_2.OnItemPickListener {
    final GoalDayPickerDialog dialog;

    DaySelectListener(GoalDayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemPicked(int index, String item) {
        dialog.selectedDay = index;
    }
}
