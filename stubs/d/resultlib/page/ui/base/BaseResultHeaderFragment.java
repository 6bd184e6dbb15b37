// Stand-in for the result-page library's BaseResultHeaderFragment: the summary at the top of the
// result page, built in code: the tip, the day, the exercise count, the time and the calories, and
// an extra row with an action text and button, whose click goes to a host that is an
// ActionListener. Making the view runs loadData, then initViews.
package d.resultlib.page.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public abstract class BaseResultHeaderFragment extends Fragment {
    protected Activity hostActivity;
    protected LinearLayout extraLayout;
    protected TextView actionText;
    protected Button actionButton;
    private LinearLayout headerLayout;

    /** A host that hears the action button. */
    public interface ActionListener {
        void onHeaderAction();
    }

    protected abstract String getTipText();

    /** Empty for no day line. */
    protected abstract String getDayText();

    protected abstract int getExerciseCount();

    /** In milliseconds. */
    protected abstract long getTotalTime();

    protected abstract double calculateCalories();

    /** In pounds. */
    protected abstract float getWeight();

    protected abstract long getBirthDate();

    protected abstract String getPageName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        loadData();
        headerLayout = new LinearLayout(hostActivity);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        initViews();
        return headerLayout;
    }

    protected void loadData() {
    }

    protected void initViews() {
        int padding = Math.round(16 * hostActivity.getResources().getDisplayMetrics().density);
        headerLayout.setPadding(padding, padding, padding, padding);
        headerLayout.addView(text(getTipText(), 22));
        if (!TextUtils.isEmpty(getDayText())) {
            headerLayout.addView(text(getDayText(), 16));
        }

        long seconds = getTotalTime() / 1000;
        LinearLayout stats = new LinearLayout(hostActivity);
        stats.addView(stat(String.valueOf(getExerciseCount()), "Exercises"));
        stats.addView(stat(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60), "Duration"));
        stats.addView(stat(String.format(Locale.getDefault(), "%.1f", calculateCalories()), "Calories"));
        headerLayout.addView(stats);

        extraLayout = new LinearLayout(hostActivity);
        extraLayout.setOrientation(LinearLayout.VERTICAL);
        actionText = text("", 14);
        actionButton = new Button(hostActivity);
        actionButton.setOnClickListener(v -> {
            if (hostActivity instanceof ActionListener) {
                ((ActionListener) hostActivity).onHeaderAction();
            }
        });
        extraLayout.addView(actionText);
        extraLayout.addView(actionButton);
        headerLayout.addView(extraLayout);
    }

    private TextView text(String value, int sizeSp) {
        TextView view = new TextView(hostActivity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView stat(String value, String label) {
        TextView view = text(value + "\n" + label, 16);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        return view;
    }
}
