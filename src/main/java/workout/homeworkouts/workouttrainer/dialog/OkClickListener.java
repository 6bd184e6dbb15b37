package workout.homeworkouts.workouttrainer.dialog;

import android.content.DialogInterface;

/**
 * OK closes the sound dialog; each switch has saved its setting already.
 */
class OkClickListener implements DialogInterface.OnClickListener {
    final SoundDialog soundDialog;

    OkClickListener(SoundDialog soundDialog) {
        this.soundDialog = soundDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
