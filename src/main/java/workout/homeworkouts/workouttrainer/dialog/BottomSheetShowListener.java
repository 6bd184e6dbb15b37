/*
 * Forces a material bottom sheet dialog to open fully expanded as soon as it is shown, instead of
 * at its peek height.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.homeworkouts.mianfjsjl.R;

class BottomSheetShowListener implements DialogInterface.OnShowListener {

    final WorkoutTabBottomSheetFragment target;

    BottomSheetShowListener(WorkoutTabBottomSheetFragment target) {
        this.target = target;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Only attach this listener to a BottomSheetDialog; any other dialog type makes this cast
        // throw ClassCastException.
        com.google.android.material.bottomsheet.BottomSheetDialog d = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
