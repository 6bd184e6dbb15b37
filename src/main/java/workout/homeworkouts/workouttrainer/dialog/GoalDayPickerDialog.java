/*
 * Builds an alert dialog around a wheel picker for choosing a number of workout days per week and
 * shows it on request. The constructor does all the setup and creates the dialog once; show() can
 * then be called repeatedly and does nothing while the dialog is visible. The picker and button
 * handlers are separate listener objects built with this instance, and only the OK handler also
 * receives the caller's OnDaySelectedListener.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import cn.qqtheme.framework.widget.WheelView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.Tracker;

public class GoalDayPickerDialog {

    /**
     * The constructor replaces this default list with its days argument.
     */
    private String[] days = {"1", "2", "3", "4", "5", "6", "7"};
    private OnDaySelectedListener listener;

    private AlertDialog dialog;

    int selectedDay;
    public GoalDayPickerDialog(final Activity activity, String[] days , int selectedDay, final OnDaySelectedListener listener)
    {
        this.listener = listener;
        this.days = days;

        AlertDialog.Builder alert = new AlertDialogBuilder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_goal_day_picker, null);
        WheelView wheelView = view.findViewById(R.id.wheelview_single);
        wheelView.a(days, selectedDay);
        // Keeps the caller's initial selection, the same value given to the wheel.
        this.selectedDay = selectedDay;

        wheelView.setTextColor(activity.getResources().getColor(R.color.md_black_87));
        wheelView.setTextSize(24);
        wheelView.setCycleDisable(true);

        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.a(0.1f);
        dividerConfig.b(activity.getResources().getColor(R.color.goal_color));
        dividerConfig.a(100);
        dividerConfig.b((float) c.a.a.c.a_2.a(activity, 1.0f));
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOnItemSelectListener(new ItemSelectListener(this));

        c.a.a.a.a_2 wheelPicker = new c.a.a.a.a_2(activity);
        wheelPicker.a(new DaySelectListener(this));

        alert.setView(view);
        // The OK, Cancel and dismiss handlers each receive this instance and the activity; only OK
        // also gets the caller's listener.
        alert.setPositiveButton(R.string.ttslib_OK, new OkListener(this, activity, listener));
        alert.setNegativeButton(R.string.cancel, new CancelListener(this, activity));
        alert.setOnDismissListener(new GoalDayDismissListener(this, activity));
        dialog = alert.create();


    }
    public void show(Context ctx)
    {
        try {
            // Shows only a created, hidden dialog and logs the event to both EventLogger and
            // Tracker; the OK button is recolored afterwards because AlertDialog buttons exist
            // only once the dialog is shown.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                EventLogger.log(ctx, "一周运动天数对话框", "show");
                Tracker.getInstance().log("一周运动天数对话框-show");
                Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setTextColor(ctx.getResources().getColor(R.color.goal_color));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int selectedDay);
    }



}
