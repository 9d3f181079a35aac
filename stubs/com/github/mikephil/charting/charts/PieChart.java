/*
 * Keeps every setting in a public field and draws only the slices, the hole and the centre text.
 * Unlike MPAndroidChart, it never draws value labels, entry labels, the description or the legend,
 * even though their settings are stored.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

import chart.ChartEntry;

/**
 * Stand-in for MPAndroidChart's PieChart (the chart library is not served here): a plain view that
 * keeps what is set and draws one slice per entry, with the hole and the centre text.
 */
public class PieChart extends View {
    /** Whether values are shown as percentages; the percent formatter reads it. */
    public boolean usePercentValues;
    public boolean drawHole;
    public boolean drawEntryLabels = true;
    public float entryLabelTextSize;
    public int entryLabelColor;
    public CharSequence centerText = "";
    public float centerTextSize;
    public int centerTextColor;
    public int holeColor;
    public int animationMillis;
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setHoleColor(int color) { holeColor = color; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setData(PieData data) { this.data = data; }

    /** Animates the chart in over the given time; here it only redraws. */
    public void a(int millis, Easing easing) {
        animationMillis = millis;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float total = 0;
        for (ChartEntry entry : data.dataSet.entries) {
            total += entry.value;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float start = -90;
        int[] colors = data.dataSet.colors;
        for (int i = 0; i < data.dataSet.entries.size() && total > 0; i++) {
            float sweep = 360 * data.dataSet.entries.get(i).value / total;
            paint.setColor(colors.length == 0 ? 0xFF888888 : colors[i % colors.length]);
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 4, paint);
        }
        paint.setColor(centerTextColor);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), box.centerX(), box.centerY(), paint);
    }
}
