/*
 * Shows a confirmation dialog with cancel and apply buttons, offering a warm-up or, when the type
 * is 1, a stretch session. The caller sets the type with setType before showing the dialog. The
 * type is saved in onSaveInstanceState and read back in onCreateView, so a recreated dialog shows
 * the same texts. The hosting activity receives the cancel event if it implements
 * WarmUpDialogListener. Both buttons are handled by listener objects constructed with this
 * fragment.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

public class WarmUpDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Dismisses while catching and logging any exception, so a call at a bad lifecycle moment does
     * not crash the caller.
     */
    final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A value of 1 selects the stretch texts; 0 or any other value selects the warm-up texts.
     */
    private int warmUpType = 0;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setStyle(STYLE_NO_TITLE, R.style.v7_alert_dialog_theme);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_type", warmUpType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the dialog window to full screen width with content height; the try block means a
        // missing dialog or window is only logged.
        try {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setType(int type) {
        warmUpType = type;
    }

    WarmUpDialogFragment.WarmUpDialogListener listener;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is null when the activity does not implement the interface, and cancelling
        // is then silent.
        if (listener != null) {
            listener.onDialogCancelled();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WarmUpDialogFragment.WarmUpDialogListener) {
            listener = (WarmUpDialogFragment.WarmUpDialogListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_material_background_light);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_warm_up, null);

        TextView title = rootView.findViewById(R.id.title);
        TextView descriptionView = rootView.findViewById(R.id.description);
        View cancelView = rootView.findViewById(R.id.button_cancel);
        View applyView = rootView.findViewById(R.id.button_apply);
        TextView textApply = rootView.findViewById(R.id.text_apply);

        // The saved value overrides the field, so after recreation the type from before wins over
        // the default 0.
        if (savedInstanceState != null) {
            warmUpType = savedInstanceState.getInt("key_type", warmUpType);
        }

        if (warmUpType == 1) {
            title.setText(R.string.stretch_dialg_title2);
            descriptionView.setText(R.string.stretch_dialg_description);
            textApply.setText(R.string.stretch_dialg_btn_apply);
        } else {
            title.setText(R.string.warm_up_dialg_title2);
            descriptionView.setText(R.string.warm_up_dialg_description);
            textApply.setText(R.string.warm_up_dialg_btn_apply);
        }

        cancelView.setOnClickListener(new WarmUpCancelClickListener(this));
        applyView.setOnClickListener(new WarmUpApplyClickListener(this));

        return rootView;
    }

    public interface WarmUpDialogListener {

        void onSkipClicked();

        void onDialogCancelled();

        void onApplyClicked();
    }
}
