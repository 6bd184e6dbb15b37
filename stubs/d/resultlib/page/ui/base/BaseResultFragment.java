// Stand-in for the result-page library's BaseResultFragment: the input part of the result page,
// built in code: the weight with its unit switch, the height with a button opening
// WeightHeightDialog, a mood choice, a Google Fit row (hidden until a subclass shows it), and help
// and done buttons. Making the view runs loadData, initViews, initExtraViews, updateExtraViews and
// initGoogleFit in that order. Weights are in pounds, heights in centimetres, units UnitConverter's.
package d.resultlib.page.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lib.result.page.ui.dialog.WeightHeightDialog;
import lib.result.page.ui.utils.UnitConverter;

public abstract class BaseResultFragment extends Fragment {
    private static final String[] MOODS = {"Awful", "Bad", "OK", "Good", "Great"};

    protected Activity activity;
    protected LinearLayout contentLayout;
    protected RadioGroup moodGroup;
    protected LinearLayout googleFitLayout;
    protected Switch googleFitSwitch;
    protected Button helpButton;
    protected Button doneButton;
    protected double lastWeight;
    protected double lastHeight;
    protected int weightUnit;
    protected int heightUnit;
    protected int gender;
    protected long birthDate;
    /** How many exercises the finished workout had. */
    protected int exerciseCount;
    protected double calories;

    private EditText weightInput;
    private Button weightUnitButton;
    private TextView heightText;
    private final int[] moodIds = new int[MOODS.length];

    /** Sets the finished workout's exercise count and calories, kept in the arguments. */
    public void setWorkout(int exerciseCount, double calories) {
        Bundle args = new Bundle();
        args.putInt("exercise_count", exerciseCount);
        args.putDouble("calories", calories);
        setArguments(args);
    }

    protected abstract void loadData();

    protected abstract void initExtraViews();

    protected abstract void updateExtraViews();

    /** Shows googleFitLayout where Google Fit can be used. */
    protected abstract void initGoogleFit();

    protected abstract String getPageName();

    protected abstract String getEventCategory();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        if (getArguments() != null) {
            exerciseCount = getArguments().getInt("exercise_count");
            calories = getArguments().getDouble("calories");
        }
        loadData();
        ScrollView root = new ScrollView(activity);
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(contentLayout);
        initViews();
        initExtraViews();
        showWeight(lastWeight);
        showHeight();
        updateExtraViews();
        initGoogleFit();
        return root;
    }

    protected void initViews() {
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        contentLayout.setPadding(padding, padding, padding, padding);

        weightInput = new EditText(activity);
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightInput.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        weightUnitButton = new Button(activity);
        weightUnitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeightUnitChanged(weightUnit == UnitConverter.KG ? UnitConverter.LB : UnitConverter.KG);
            }
        });
        contentLayout.addView(row(weightInput, weightUnitButton));

        heightText = new TextView(activity);
        heightText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        Button heightButton = new Button(activity);
        heightButton.setText("Height");
        heightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightHeightDialog();
            }
        });
        contentLayout.addView(row(heightText, heightButton));

        moodGroup = new RadioGroup(activity);
        moodGroup.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < MOODS.length; i++) {
            RadioButton mood = new RadioButton(activity);
            moodIds[i] = View.generateViewId();
            mood.setId(moodIds[i]);
            mood.setText(MOODS[i]);
            moodGroup.addView(mood);
        }
        contentLayout.addView(moodGroup);

        TextView googleFitText = new TextView(activity);
        googleFitText.setText("Google Fit");
        googleFitText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        googleFitSwitch = new Switch(activity);
        // Taps go to the row, whose click handler decides the switch's state.
        googleFitSwitch.setClickable(false);
        googleFitLayout = row(googleFitText, googleFitSwitch);
        googleFitLayout.setVisibility(View.GONE);
        contentLayout.addView(googleFitLayout);

        helpButton = new Button(activity);
        helpButton.setText("?");
        doneButton = new Button(activity);
        doneButton.setText("Done");
        doneButton.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        contentLayout.addView(row(helpButton, doneButton));
    }

    private LinearLayout row(View first, View second) {
        LinearLayout row = new LinearLayout(activity);
        row.addView(first);
        row.addView(second);
        return row;
    }

    private void showWeight(double weightLb) {
        weightInput.setText(weightLb > 0 ? UnitConverter.format(1, UnitConverter.convertWeight(weightLb, weightUnit)) : "");
        weightUnitButton.setText(weightUnit == UnitConverter.KG ? "kg" : "lb");
    }

    private void showHeight() {
        double height = UnitConverter.convertHeight(lastHeight, heightUnit);
        if (lastHeight <= 0) {
            heightText.setText("");
        } else if (heightUnit == UnitConverter.IN) {
            heightText.setText(UnitConverter.toFeetAndInches(height).first + " ft "
                    + UnitConverter.toFeetAndInches(height).second + " in");
        } else {
            heightText.setText(UnitConverter.format(1, height) + " cm");
        }
    }

    private void showWeightHeightDialog() {
        WeightHeightDialog dialog = new WeightHeightDialog();
        double weight = getInputWeight() > 0 ? getInputWeight() : lastWeight;
        dialog.setData(weightUnit, weight, heightUnit, lastHeight, new WeightHeightDialog.WeightHeightListener() {
            @Override
            public void onWeightHeightChanged(double weightLb, double heightCm) {
                BaseResultFragment.this.onWeightHeightChanged(weightLb, heightCm);
            }

            @Override
            public void onUnitChanged(int unit) {
                onWeightUnitChanged(unit);
            }

            @Override
            public void onHeightUnitSelected(int unit) {
                onHeightUnitChanged(unit);
            }

            @Override
            public void onDialogCancelled() {
            }
        }, "Save");
        dialog.setCurrentTab(1);
        dialog.show(getActivity().getSupportFragmentManager(), "WeightHeightDialog");
    }

    /** The typed weight in pounds; 0 when none is typed. */
    protected double getInputWeight() {
        try {
            double value = Double.parseDouble(weightInput.getText().toString().trim().replace(',', '.'));
            return UnitConverter.weightToLb(value, weightUnit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected double getCalories() {
        return calories;
    }

    /** The mood of a mood button, 1 (awful) to 5 (great); -1 for any other id. */
    protected int getMoodFromRadioId(int id) {
        for (int i = 0; i < moodIds.length; i++) {
            if (moodIds[i] == id) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Positive values replace the stored ones. */
    public void onWeightHeightChanged(double weight, double height) {
        if (weight > 0) {
            lastWeight = weight;
            showWeight(weight);
        }
        if (height > 0) {
            lastHeight = height;
            showHeight();
        }
        updateExtraViews();
    }

    /** The typed weight stays, shown in the new unit. */
    public void onWeightUnitChanged(int weightUnit) {
        double weight = getInputWeight();
        this.weightUnit = weightUnit;
        showWeight(weight);
        updateExtraViews();
    }

    public void onHeightUnitChanged(int heightUnit) {
        this.heightUnit = heightUnit;
        showHeight();
        updateExtraViews();
    }

    public void onUserInfoChanged(int gender, long birthDate) {
        this.gender = gender;
        this.birthDate = birthDate;
        updateExtraViews();
    }
}
