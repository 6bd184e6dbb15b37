// Stand-in for the picker library's WheelView (cn.qqtheme.framework.widget): a single-column
// picker of strings, built on android.widget.NumberPicker, that reports the selected index.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {
    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the items with the given index selected. */
    public void a(String[] items, int selectedIndex) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(selectedIndex);
    }

    /** The size is in sp. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
    }

    /** With cycling disabled the wheel stops at the first and last items. */
    public void setCycleDisable(boolean disable) {
        setWrapSelectorWheel(!disable);
    }

    /** Replaces the picker's own dividers with the configured lines. */
    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        setSelectionDividerHeight(0);
        dividerPaint.setColor(config.color);
        dividerPaint.setAlpha(config.alpha);
        dividerPaint.setStrokeWidth(config.thickness);
        invalidate();
    }

    public void setOnItemSelectListener(final OnItemSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                listener.onSelected(newValue);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerConfig == null) {
            return;
        }
        // The picker shows three rows; the lines frame the middle one.
        float margin = getWidth() * dividerConfig.ratio;
        float rowHeight = getHeight() / 3f;
        canvas.drawLine(margin, rowHeight, getWidth() - margin, rowHeight, dividerPaint);
        canvas.drawLine(margin, 2 * rowHeight, getWidth() - margin, 2 * rowHeight, dividerPaint);
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** The lines around the selected item. */
    public static class DividerConfig {
        int color = 0xFFDDDDDD;
        int alpha = 255;
        float ratio;
        float thickness = 1;

        /** The share of the width left empty at each end of a line, 0 to 0.5. */
        public void a(float ratio) {
            this.ratio = ratio;
        }

        /** 0 to 255. */
        public void a(int alpha) {
            this.alpha = alpha;
        }

        public void b(int color) {
            this.color = color;
        }

        /** In pixels. */
        public void b(float thickness) {
            this.thickness = thickness;
        }
    }
}
