package workout.homeworkouts.workouttrainer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import com.homeworkouts.mianfjsjl.R;

/**
 * The rest counter: a ring that fills as the counts go by, with the counts left in its middle. It
 * counts on by itself, one a second from the count last set, and moves whenever it is redrawn.
 */
public class CounterView extends View {

    public interface CountChangeListener {
        /**
         * The whole count shown has changed.
         */
        void onCountChanged(int count);
    }

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int totalCount = 1;
    private int count;
    private long countTime;
    private int shownCount = -1;
    private CountChangeListener listener;

    public CounterView(Context context, int size) {
        super(context);
        this.size = size;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The counts of a full ring.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = Math.max(totalCount, 1);
        invalidate();
    }

    /**
     * The counts gone by now.
     */
    public void setCount(int count) {
        this.count = count;
        countTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void setCountChangeListener(CountChangeListener listener) {
        this.listener = listener;
    }

    private long millisGone() {
        return Math.min(count * 1000L + SystemClock.uptimeMillis() - countTime, totalCount * 1000L);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The listener may set the count again, so the count is read once more after it.
        if (millisGone() / 1000 != shownCount && listener != null) {
            listener.onCountChanged((int) (millisGone() / 1000));
        }
        long gone = millisGone();
        shownCount = (int) (gone / 1000);
        float stroke = size / 12f;
        ring.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(ring, paint);
        paint.setColor(getContext().getColor(R.color.green_30A46C));
        canvas.drawArc(ring, -90f, 360f * gone / (totalCount * 1000f), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 3f);
        canvas.drawText(String.valueOf(totalCount - shownCount), size / 2f, size / 2f + size / 9f, paint);
    }
}
