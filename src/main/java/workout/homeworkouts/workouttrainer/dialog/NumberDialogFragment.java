/*
 * Shows a dialog for picking a whole number, with minus and plus buttons and cancel and set
 * actions. The caller passes labels and values through setDialogValues and a callback through
 * setOnValueSetListener before the view is built. onCreateView then binds the layout's views,
 * applies the custom font when one exists and fills in the texts. Clicks are handled by separate
 * listener objects, each constructed with this fragment. The listener, numberText and value fields
 * are package-private, so classes in this package can reach them.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.homeworkouts.mianfjsjl.R;

import workout.homeworkouts.workouttrainer.utils.FontManager;

public class NumberDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Callback for the chosen value; it stays null unless setOnValueSetListener is called.
     */
    NumberDialogFragment.OnValueSetListener listener;

    private TextView titleText;

    TextView numberText;

    private TextView unitText;

    private TextView cancelButton;

    private TextView setButton;

    private ImageButton subButton;

    private ImageButton addButton;

    private Activity activity;

    /**
     * The range and starting value are assigned only by setDialogValues; they keep Java's default
     * 0 if it is never called.
     */
    int minValue;

    int maxValue;

    int currentValue;

    private String titleLabel;

    private String unitLabel;

    /**
     * Calls dismiss but logs any exception instead of rethrowing it, so dismissing at a bad
     * lifecycle moment does not crash the caller.
     */
    final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires bindViews to have run, since every view field is dereferenced here. The labels and
     * current value come from setDialogValues; without that call the labels stay empty and the
     * number shows 0. The activity used for the font check is set in onAttach, which the fragment
     * lifecycle runs before onCreateView.
     */
    private void setupViews() {
        if (FontManager.getInstance().hasCustomTypeface(activity)) {
            titleText.setTypeface(FontManager.getInstance().getTypeface(activity));
            numberText.setTypeface(FontManager.getInstance().getTypeface(activity));
            unitText.setTypeface(FontManager.getInstance().getTypeface(activity));
            cancelButton.setTypeface(FontManager.getInstance().getTypeface(activity));
            setButton.setTypeface(FontManager.getInstance().getTypeface(activity));
        }

        titleText.setText(titleLabel);
        numberText.setText("" + currentValue);
        unitText.setText(unitLabel);

        subButton.setOnClickListener(new NumberSubClickListener(this));
        addButton.setOnClickListener(new NumberAddClickListener(this));
        cancelButton.setOnClickListener(new NumberCancelClickListener(this));
        setButton.setOnClickListener(new NumberSetClickListener(this));
    }

    private void bindViews(View view) {
        titleText = view.findViewById(R.id.title);
        numberText = view.findViewById(R.id.number);
        unitText = view.findViewById(R.id.unit);
        cancelButton = view.findViewById(R.id.btn_cancel);
        setButton = view.findViewById(R.id.btn_set);
        subButton = view.findViewById(R.id.btn_sub);
        addButton = view.findViewById(R.id.btn_add);
    }

    public void setDialogValues(String titleLabel, String unitLabel, int minValue, int maxValue, int currentValue) {
        this.titleLabel = titleLabel;
        this.unitLabel = unitLabel;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // setStyle has to run before the dialog is created, so it sits in onCreate rather than in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.v7_alert_dialog_theme);
    }

    public void setOnValueSetListener(NumberDialogFragment.OnValueSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_set_number, null);

        bindViews(rootView);

        setupDefaults();

        setupViews();

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_material_background_light);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    private void setupDefaults() {

    }

    public interface OnValueSetListener {

        void onValueSet(int value);
    }
}
