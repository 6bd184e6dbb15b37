// Stand-in for the chart library's line chart view (obfuscated package d.d.a.a): it draws the
// data's points within the visible x range as dots joined by lines, with their values and the x
// labels, and scrolls sideways when dragged.
package d.d.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import d.d.a.a.d.m;
import d.d.a.a.g.c_2;

/**
 * Drawing follows lowestX, kept between 0 and XCount-1-visibleRange, at (width minus
 * 32dp)/visibleRange pixels per x unit. Data, range and position are volatile and redraws are
 * posted, so setData may run off the UI thread. The y scale spans all entries, visible or not,
 * widened to at least 2.
 */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile m data;
    private volatile float visibleRange = 30;
    private volatile float lowestX;
    private c_2 listener;
    private float lastTouchX;
    /** How far, in x, the current drag has pulled past the first (negative) or last x. */
    private float pull;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF30A46C);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** May be called off the UI thread; the entries must be in x order. */
    public void setData(m data) {
        this.data = data;
        a(lowestX);
    }

    public m getData() {
        return data;
    }

    public void setVisibleXRange(float range) {
        visibleRange = range;
        a(lowestX);
    }

    /** Scrolls so that x is the lowest visible x, kept within the data's x axis. */
    public void a(float x) {
        lowestX = Math.max(0, Math.min(x, maxLowestX()));
        postInvalidate();
    }

    public float getLowestVisibleX() {
        return lowestX;
    }

    public float getHighestVisibleX() {
        return lowestX + visibleRange;
    }

    public void setOnChartGestureListener(c_2 listener) {
        this.listener = listener;
    }

    private float maxLowestX() {
        return data == null ? 0 : Math.max(0, data.getXCount() - 1 - visibleRange);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float pixelsPerX() {
        return (getWidth() - 2 * dp(16)) / visibleRange;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                pull = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.b();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float wanted = lowestX - (event.getX() - lastTouchX) / pixelsPerX();
                lastTouchX = event.getX();
                a(wanted);
                // Whatever the clamp cut off counts as pull; with a range of 30, releasing after
                // more than 5 x units past the first x calls a(), and past the last x calls d().
                pull += wanted - lowestX;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.c();
                    if (pull < -visibleRange / 6) {
                        listener.a();
                    } else if (pull > visibleRange / 6) {
                        listener.d();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        m chartData = data;
        if (chartData == null) {
            return;
        }
        float left = dp(16);
        float top = dp(20);
        float bottom = getHeight() - dp(24);
        float scale = pixelsPerX();

        int step = Math.max(1, Math.round(visibleRange / 6));
        for (int x = (int) Math.ceil(lowestX); x <= getHighestVisibleX() && x < chartData.getXCount(); x++) {
            if (x % step == 0) {
                canvas.drawText(chartData.getXLabel(x), left + (x - lowestX) * scale, getHeight() - dp(8), textPaint);
            }
        }

        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0; i < chartData.getEntryCount(); i++) {
            minY = Math.min(minY, chartData.getY(i));
            maxY = Math.max(maxY, chartData.getY(i));
        }
        if (maxY - minY < 2) {
            minY -= 1;
            maxY += 1;
        }
        canvas.save();
        canvas.clipRect(left - dp(4), 0, getWidth() - left + dp(4), getHeight());
        float previousX = 0;
        float previousY = 0;
        for (int i = 0; i < chartData.getEntryCount(); i++) {
            float x = left + (chartData.getX(i) - lowestX) * scale;
            float y = bottom - (chartData.getY(i) - minY) / (maxY - minY) * (bottom - top);
            if (i > 0) {
                canvas.drawLine(previousX, previousY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, dp(3), linePaint);
            canvas.drawText(String.format(Locale.getDefault(), "%.1f", chartData.getY(i)), x, y - dp(6), textPaint);
            previousX = x;
            previousY = y;
        }
        canvas.restore();
    }
}
