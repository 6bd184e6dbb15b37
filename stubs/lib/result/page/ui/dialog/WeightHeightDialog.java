// Stand-in for the result-page library's WeightHeightDialog: a dialog with a weight tab and a
// height tab, each with a unit switch; saving reports the weight in pounds and the height in
// centimetres to its WeightHeightListener. Units are those of UnitConverter.
package lib.result.page.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import lib.result.page.ui.utils.UnitConverter;

public class WeightHeightDialog extends DialogFragment {
    private int weightUnit;
    private double weightLb;
    private int heightUnit;
    private double heightCm;
    private WeightHeightListener listener;
    private String saveText;
    private int currentTab;

    private EditText weightInput;
    private EditText heightInput;
    private EditText inchesInput;
    private Button weightUnitButton;
    private Button heightUnitButton;

    public interface WeightHeightListener {
        void onWeightHeightChanged(double weightLb, double heightCm);

        void onUnitChanged(int weightUnit);

        void onHeightUnitSelected(int heightUnit);

        void onDialogCancelled();
    }

    public void setData(int weightUnit, double weightLb, int heightUnit, double heightCm,
                        WeightHeightListener listener, String saveText) {
        this.weightUnit = weightUnit;
        this.weightLb = weightLb;
        this.heightUnit = heightUnit;
        this.heightCm = heightCm;
        this.listener = listener;
        this.saveText = saveText;
    }

    /** 0 opens the weight tab, 1 the height tab. */
    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = column();
        LinearLayout tabs = new LinearLayout(getActivity());
        final Button weightTab = button("Weight");
        final Button heightTab = button("Height");
        tabs.addView(weightTab);
        tabs.addView(heightTab);
        root.addView(tabs);

        final LinearLayout weightPage = column();
        weightInput = number();
        weightUnitButton = button("");
        weightPage.addView(weightInput);
        weightPage.addView(weightUnitButton);
        final LinearLayout heightPage = column();
        heightInput = number();
        inchesInput = number();
        heightUnitButton = button("");
        heightPage.addView(heightInput);
        heightPage.addView(inchesInput);
        heightPage.addView(heightUnitButton);
        root.addView(weightPage);
        root.addView(heightPage);

        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = v == heightTab ? 1 : 0;
                weightPage.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
                heightPage.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
            }
        };
        weightTab.setOnClickListener(tabClick);
        heightTab.setOnClickListener(tabClick);
        tabClick.onClick(currentTab == 1 ? heightTab : weightTab);

        weightUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightLb = readWeight();
                weightUnit = weightUnit == UnitConverter.KG ? UnitConverter.LB : UnitConverter.KG;
                showWeight();
                listener.onUnitChanged(weightUnit);
            }
        });
        heightUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightCm = readHeight();
                heightUnit = heightUnit == UnitConverter.IN ? UnitConverter.CM : UnitConverter.IN;
                showHeight();
                listener.onHeightUnitSelected(heightUnit);
            }
        });
        showWeight();
        showHeight();

        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .setPositiveButton(saveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onWeightHeightChanged(readWeight(), readHeight());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogCancelled();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onDialogCancelled();
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private Button button(String text) {
        Button button = new Button(getActivity());
        button.setText(text);
        return button;
    }

    private EditText number() {
        EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return input;
    }

    private void showWeight() {
        weightInput.setText(weightLb > 0 ? UnitConverter.format(1, UnitConverter.convertWeight(weightLb, weightUnit)) : "");
        weightUnitButton.setText(weightUnit == UnitConverter.KG ? "kg" : "lb");
    }

    private void showHeight() {
        double value = UnitConverter.convertHeight(heightCm, heightUnit);
        boolean feet = heightUnit == UnitConverter.IN;
        if (heightCm <= 0) {
            heightInput.setText("");
            inchesInput.setText("");
        } else if (feet) {
            heightInput.setText(String.valueOf(UnitConverter.toFeetAndInches(value).first));
            inchesInput.setText(String.valueOf(UnitConverter.toFeetAndInches(value).second));
        } else {
            heightInput.setText(UnitConverter.format(1, value));
        }
        heightInput.setHint(feet ? "ft" : "cm");
        inchesInput.setHint("in");
        inchesInput.setVisibility(feet ? View.VISIBLE : View.GONE);
        heightUnitButton.setText(feet ? "ft + in" : "cm");
    }

    /** The typed weight in pounds; 0 when there is none. */
    private double readWeight() {
        return UnitConverter.weightToLb(parse(weightInput), weightUnit);
    }

    /** The typed height in centimetres; 0 when there is none. */
    private double readHeight() {
        if (heightUnit == UnitConverter.IN) {
            return UnitConverter.heightToCm(parse(heightInput) * 12 + parse(inchesInput), heightUnit);
        }
        return UnitConverter.heightToCm(parse(heightInput), heightUnit);
    }

    private static double parse(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
