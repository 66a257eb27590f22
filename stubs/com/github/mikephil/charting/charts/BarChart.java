// Stand-in for MPAndroidChart's BarChart, because the chart library isn't served here.
// Draws one filled bar per entry, heights scaled against max(100, largest y), slots split evenly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

public class BarChart extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private BarData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float phaseY = 1f; // fraction of the bar height drawn (animated by animateY)

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * The three flags are only stored: this stub handles no touch, drag or zoom gestures, unlike
     * MPAndroidChart.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    /** Grows the bars from 0 to full height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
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
        int total = 0;
        float maxY = 100f;
        if (data != null) {
            for (int s = 0; s < data.getDataSetCount(); s++) {
                BarDataSet set = data.getDataSetByIndex(s);
                total += set.getEntryCount();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
                }
            }
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (total == 0) {
            canvas.drawText("No chart data available.", getPaddingLeft(), getPaddingTop() + height / 2, textPaint);
            return;
        }
        float slot = width / total;
        float bottom = getPaddingTop() + height;
        int index = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            List<Integer> colors = set.getColors();
            // Bars go by order and each entry's x is ignored, unlike MPAndroidChart, which places
            // a bar at its x and also draws axes and a legend.
            for (int i = 0; i < set.getEntryCount(); i++, index++) {
                // Negative values draw no bar, while MPAndroidChart draws them below zero.
                float y = Math.max(0f, set.getEntryForIndex(i).getY());
                barPaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                float left = getPaddingLeft() + index * slot + slot * 0.1f;
                float top = bottom - height * (y / maxY) * phaseY;
                canvas.drawRect(left, top, left + slot * 0.8f, bottom, barPaint);
            }
        }
        String text = description.getText();
        if (text != null && !text.isEmpty()) {
            float textWidth = textPaint.measureText(text);
            canvas.drawText(text, getWidth() - getPaddingRight() - textWidth, bottom - textPaint.descent(), textPaint);
        }
    }
}
