package workout.homeworkouts.workouttrainer.dialog;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Keeps the wheel's selected index as the dialog's chosen day.
 */
class ItemSelectListener implements WheelView.OnItemSelectListener {
    final GoalDayPickerDialog dialog;

    ItemSelectListener(GoalDayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int index) {
        dialog.selectedDay = index;
    }
}
