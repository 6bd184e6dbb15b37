// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment library), with the members
// the app calls: a fragment whose view is the content of a dialog that shows while the fragment is
// started.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {
    public static final int STYLE_NO_TITLE = 1;

    private int theme;
    private Dialog dialog;
    private boolean dismissed;

    /** Theme 0 is the default. The app's dialogs set no title, so none shows a title area. */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), theme);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().replace(0, this, tag).commit();
    }

    public void dismiss() {
        close();
    }

    public void dismissAllowingStateLoss() {
        close();
    }

    /** A showing dialog is dismissed and its onDismiss removes the fragment. */
    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (!dismissed && manager != null) {
            dismissed = true;
            manager.remove(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed && manager != null) {
            dismissed = true;
            manager.remove(this);
        }
    }

    @Override
    void createView(LayoutInflater inflater) {
        dialog = onCreateDialog(savedState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOwnerActivity(getActivity());
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        super.createView(LayoutInflater.from(dialog.getContext()));
        if (getView() != null) {
            dialog.setContentView(getView());
        }
    }

    @Override
    public void onStart() {
        if (dialog != null && !dismissed) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
