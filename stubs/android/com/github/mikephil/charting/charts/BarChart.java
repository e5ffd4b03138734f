// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart): the library is
// published only on JitPack, which no registry here serves. A plain View that keeps its BarData and
// draws one bar per entry of each data set, in the set's colours (grey if it has none), with the
// x axis labels from XAxis's formatter at its position. animateY(ms) grows the bars from zero over
// that time. Members are those MyProgress and FragmentMyProgressBinding use; a test reads back what
// was shown through getData(), getXAxis() and getDescription().
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private static final int DEFAULT_BAR_COLOR = 0xFF9E9E9E;
    private static final float BAR_WIDTH = 0.85f;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float phaseY = 1f;
    private ValueAnimator animator;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(0xFF424242);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                getResources().getDisplayMetrics()));
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Grows the bars from zero to full height over {@code durationMillis}, replacing any run. */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxY == minY) {
            maxY = minY + 1f;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float labelHeight = labelPaint.getFontSpacing() * 1.5f;
        boolean labelsAtTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = getPaddingTop() + (labelsAtTop ? labelHeight : 0f);
        float bottom = getHeight() - getPaddingBottom() - (labelsAtTop ? 0f : labelHeight);
        if (width <= 0 || bottom <= top) {
            return;
        }
        float slot = width / (maxX - minX + 1f);
        float unitY = (bottom - top) / (maxY - minY);
        float zeroY = bottom + minY * unitY;

        for (BarDataSet set : data.getDataSets()) {
            int index = 0;
            for (BarEntry e : set.getEntries()) {
                barPaint.setColor(set.getColors().isEmpty() ? DEFAULT_BAR_COLOR : set.getColor(index));
                float cx = getPaddingLeft() + (e.getX() - minX + 0.5f) * slot;
                float barY = zeroY - e.getY() * unitY * phaseY;
                canvas.drawRect(cx - slot * BAR_WIDTH / 2f, Math.min(barY, zeroY),
                        cx + slot * BAR_WIDTH / 2f, Math.max(barY, zeroY), barPaint);
                index++;
            }
        }

        float baseline = labelsAtTop
                ? getPaddingTop() + labelPaint.getFontSpacing()
                : getHeight() - getPaddingBottom() - labelPaint.getFontSpacing() / 2f;
        for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x),
                    getPaddingLeft() + (x - minX + 0.5f) * slot, baseline, labelPaint);
        }
    }
}
