// Stand-in for MPAndroidChart's AxisBase: what an axis draws and how it labels its values.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public int textColor = 0xFF000000;
    public boolean drawLabels = true;
    public int labelCount = 6;
    public ValueFormatter valueFormatter = new ValueFormatter() { };
    public float axisMinimum = Float.NaN;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    /** Accepted; the stand-in draws no grid lines. */
    public void setDrawGridLines(boolean draw) {
    }

    /** Accepted; the stand-in draws no axis lines. */
    public void setDrawAxisLine(boolean draw) {
    }

    public void setLabelCount(int count, boolean force) {
        // Force is ignored and nothing is clamped here; the library keeps the count between 2 and
        // 25.
        labelCount = count;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
