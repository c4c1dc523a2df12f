// Stand-in for MPAndroidChart's BarChart: a plain chart that draws the bars, their values and the
// left axis labels through the axis's formatter. Touch and animation are accepted and do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChart extends View {
    public BarData data;
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final XAxis xAxis = new XAxis();
    /**
     * Description, legend, the right axis and the x axis hold settings but are never drawn here,
     * unlike the library chart.
     */
    public final ComponentBase description = new ComponentBase();
    public final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter valueFormatter = new ValueFormatter() { };

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void animateXY(int durationX, int durationY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.dataSets.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float min = Float.isNaN(axisLeft.axisMinimum) ? Float.MAX_VALUE : axisLeft.axisMinimum;
        float max = -Float.MAX_VALUE;
        int count = 0;
        for (BarDataSet set : data.dataSets) {
            for (BarEntry entry : set.entries) {
                min = Math.min(min, entry.y);
                max = Math.max(max, entry.y);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        // Only spaceTop widens the range in this stub; the library's YAxis also leaves spaceBottom
        // room below the lowest value when no minimum is set.
        max = Math.max(max, min + 1);
        max += (max - min) * axisLeft.spaceTop / 100f;

        paint.setTextSize(10 * density);
        float left = 0;
        boolean labels = axisLeft.enabled && axisLeft.drawLabels && axisLeft.labelCount > 1;
        if (labels) {
            for (int i = 0; i < axisLeft.labelCount; i++) {
                float value = min + (max - min) * i / (axisLeft.labelCount - 1);
                left = Math.max(left, paint.measureText(axisLeft.valueFormatter.getAxisLabel(value, axisLeft)));
            }
            left += 4 * density;
        }
        float top = paint.getTextSize();
        float bottom = getHeight() - paint.getTextSize() / 2;
        float scale = (bottom - top) / (max - min);
        if (labels) {
            paint.setColor(axisLeft.textColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.labelCount; i++) {
                float value = min + (max - min) * i / (axisLeft.labelCount - 1);
                canvas.drawText(axisLeft.valueFormatter.getAxisLabel(value, axisLeft), left - 4 * density,
                        bottom - (value - min) * scale + paint.getTextSize() / 3, paint);
            }
        }

        float slot = (getWidth() - left) / count;
        int index = 0;
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.dataSets) {
            for (BarEntry entry : set.entries) {
                float x = left + slot * index++;
                float y = bottom - (entry.y - min) * scale;
                paint.setColor(set.color);
                canvas.drawRect(x + slot * 0.1f, y, x + slot * 0.9f, bottom, paint);
                paint.setColor(set.valueTextColor);
                paint.setTextSize(set.valueTextSize * density);
                // Bar values always use this chart's own rounding formatter here; the library uses
                // each data set's value formatter.
                canvas.drawText(valueFormatter.getFormattedValue(entry.y), x + slot / 2, y - 2 * density, paint);
                paint.setTextSize(10 * density);
            }
        }
    }
}
