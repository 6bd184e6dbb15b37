package workout.homeworkouts.workouttrainer.dialog;

import android.content.DialogInterface;

/**
 * Tells the sound dialog's listener, when it has one, that the dialog is gone.
 */
class DismissListener implements DialogInterface.OnDismissListener {
    final SoundDialog soundDialog;

    DismissListener(SoundDialog soundDialog) {
        this.soundDialog = soundDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (soundDialog.listener != null) {
            soundDialog.listener.onDismiss();
        }
    }
}
