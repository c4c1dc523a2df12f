/*
 * Checks SuffixValueFormatter against strings built from the default locale's separators, so the
 * test holds in any locale: in a US locale 1234.56f gives 1,234.6MB on a y axis.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;

import app.ui.chart.format.SuffixValueFormatter;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.text.DecimalFormatSymbols;

import org.junit.Test;

public class SuffixValueFormatterTest {

    @Test
    public void suffixOnPositiveValueLabelsAndValuesOnly() {
        SuffixValueFormatter formatter = new SuffixValueFormatter("MB");
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        String grouped = "1" + symbols.getGroupingSeparator() + "234" + symbols.getDecimalSeparator() + "6";
        assertEquals(grouped + "MB", formatter.getAxisLabel(1234.56f, new YAxis()));
        assertEquals(grouped, formatter.getAxisLabel(1234.56f, new XAxis()));
        // A zero y-axis label drops the suffix, though getFormattedValue keeps it for zero.
        assertEquals("0" + symbols.getDecimalSeparator() + "0", formatter.getAxisLabel(0f, new YAxis()));
        assertEquals("0" + symbols.getDecimalSeparator() + "0MB", formatter.getFormattedValue(0f));
    }
}
