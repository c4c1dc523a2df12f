/*
 * Formats chart values as grouped numbers with one decimal place, with a suffix added in some
 * cases. Data values always get the suffix. Axis labels get it only on a non-x axis when the value
 * is positive.
 */
package app.ui.chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class SuffixValueFormatter extends ValueFormatter {

    public final DecimalFormat formatter;
    public String suffix;

    public SuffixValueFormatter(String suffix) {
        // With this pattern 1234.56f formats as "1,234.6"; grouping and decimal separators follow
        // the default locale.
        formatter = new DecimalFormat("###,###,###,##0.0");
        this.suffix = suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {

        if (axis instanceof XAxis) {
            return formatter.format(value);
        } else if (value > 0) {
            return formatter.format(value) + suffix;
        } else {
            return formatter.format(value);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value) + suffix;
    }
}
