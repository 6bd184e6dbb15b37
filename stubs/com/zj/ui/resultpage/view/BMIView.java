// Stand-in for the result-page library's BMIView: a scale from 15 to 40 coloured by BMI class
// (under 18.5, under 25, under 30, above) with a marker and the value at the given BMI, and the
// unit at its end.
package com.zj.ui.resultpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Locale;

/**
 * setBMIValue stores the value and redraws; onDraw maps 15 to 40 linearly onto the width, so a BMI
 * of 27.5 lands at half the width. The marker is clamped to the scale but the printed value is
 * not, and a value of zero or less draws no marker.
 */
public class BMIView extends View {
    private static final float MIN = 15;
    private static final float MAX = 40;
    private static final float[] BOUNDS = {MIN, 18.5f, 25, 30, MAX};
    private static final int[] COLORS = {0xFF4FC3F7, 0xFF66BB6A, 0xFFFFCA28, 0xFFEF5350};
    private static final String[] LABELS = {"18.5", "25", "30"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double bmi;

    public BMIView(Context context) {
        super(context);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        unitPaint.set(textPaint);
        unitPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /** A colour string as Color.parseColor reads it. */
    public void setViewBackGroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setUnitTextColor(String color) {
        unitPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setBMIValue(double bmi) {
        this.bmi = bmi;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = textPaint.getTextSize();
        float barTop = text * 1.5f;
        float barBottom = text * 2.5f;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(xOf(BOUNDS[i]), barTop, xOf(BOUNDS[i + 1]), barBottom, paint);
        }
        for (int i = 0; i < LABELS.length; i++) {
            canvas.drawText(LABELS[i], xOf(BOUNDS[i + 1]), barBottom + text * 1.2f, textPaint);
        }
        canvas.drawText("kg/m²", getWidth(), text, unitPaint);
        if (bmi > 0) {
            float x = xOf((float) Math.max(MIN, Math.min(MAX, bmi)));
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(x - text / 8, barTop - text / 4, x + text / 8, barBottom + text / 4, paint);
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", bmi), x, text, textPaint);
        }
    }

    private float xOf(float value) {
        return (value - MIN) / (MAX - MIN) * getWidth();
    }
}
