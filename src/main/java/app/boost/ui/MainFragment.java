/*
 * Home screen showing live RAM figures, the result of the last boost and a weekday chart of memory
 * freed. onViewCreated binds the views, attaches listeners to the boost button and the two cards,
 * and fills the status texts and chart. onResume refreshes those from the "app_preferences" store
 * and posts refreshTask, which rereads memory each second until onPause removes it. The status,
 * the last result and the chart values all come from keys that BoostNowFragment writes after a
 * boost.
 */
package app.boost.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.paget96.oneclickbooster.R;

import app.ads.KernelPaths;
import app.ads.SystemHelper;
import app.ui.chart.format.SuffixValueFormatter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();
    public final SystemHelper tools = new SystemHelper();
    public SharedPreferences prefs;
    public BoostNowFragment boostFragment;
    public TextView freeRamText, usedRamText, totalRamText;
    public TextView resultText1, resultText2;
    public MaterialButton boostButton;
    public MaterialCardView xdaCard, telegramCard;
    // Refreshes the RAM figures every second
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            long totalMemory;
            try {
                // The output is parsed as one number, the second column of free's Mem: line.
                // Anything else, including an empty result, falls back to 0 and so shows a total
                // of 0.
                totalMemory = Long.parseLong(tools.runCommand("free | " + KernelPaths.busyboxPath + " awk '/^Mem:/{print $2}'", true, true));
            } catch (NumberFormatException e) {
                totalMemory = 0;
                e.printStackTrace();
            }
            // Total and used are scaled to MB separately, and free is their difference. For
            // example, 3900000 and 2000000 give 3808 and 1953, so free shows 1855.
            long totalMbs = totalMemory / 1024;
            long usedMemory = tools.getUsedMemory(true);
            long usedMbs = usedMemory / 1024;


            freeRamText.setText((totalMbs - usedMbs) + "MB" + "\nFree");
            usedRamText.setText(usedMbs + "MB" + "\nUsed");
            totalRamText.setText(totalMbs + "MB" + "\nTotal");

            // The task reposts itself, so it keeps running until removed; onPause removes it and
            // onResume posts it again.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.app_name));
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-read here so a boost done since onViewCreated ran is reflected on return.
        updateStats();
        // Both calls need prefs, which onViewCreated sets before onResume runs.
        drawChart();

        // Uses post rather than postDelayed so the first figures appear at once.
        handler.post(refreshTask);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // prefs must be set here, before updateStats and drawChart run below and again in
        // onResume.
        prefs = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        // Views are looked up through the activity, so these ids must be unique in the whole
        // activity layout, not only in this fragment's.
        freeRamText = getActivity().findViewById(R.id.free_ram);
        usedRamText = getActivity().findViewById(R.id.used_ram);
        totalRamText = getActivity().findViewById(R.id.total_ram);

        resultText1 = getActivity().findViewById(R.id.result_text1);
        resultText2 = getActivity().findViewById(R.id.result_text2);

        boostButton = getActivity().findViewById(R.id.boost);

        xdaCard = getActivity().findViewById(R.id.xda);
        telegramCard = getActivity().findViewById(R.id.telegram);

        boostButton.setOnClickListener(new OpenFragmentClickListener(this));
        xdaCard.setOnClickListener(new ForumClickListener(this));
        telegramCard.setOnClickListener(new TelegramClickListener(this));

        updateStats();
        drawChart();
    }

    /**
     * Rebuilds the chart data and styling from scratch on each call, both at view creation and on
     * every resume.
     */
    public final void drawChart() {
        BarChart chart = getActivity().findViewById(R.id.chart);

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // Monday is plotted first at x=1 and Sunday last at x=7, unlike the Sunday-first numbering
        // used when the values are stored. A weekday never boosted shows 0.
        barEntries.add(new BarEntry(1f, prefs.getLong("saved_freed_memory_monday", 0)));
        barEntries.add(new BarEntry(2f, prefs.getLong("saved_freed_memory_tuesday", 0)));
        barEntries.add(new BarEntry(3f, prefs.getLong("saved_freed_memory_wednesday", 0)));
        barEntries.add(new BarEntry(4f, prefs.getLong("saved_freed_memory_thursday", 0)));
        barEntries.add(new BarEntry(5f, prefs.getLong("saved_freed_memory_friday", 0)));
        barEntries.add(new BarEntry(6f, prefs.getLong("saved_freed_memory_saturday", 0)));
        barEntries.add(new BarEntry(7f, prefs.getLong("saved_freed_memory_sunday", 0)));


        BarDataSet barDataSet = new BarDataSet(barEntries, "Freed RAM Memory");
        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        YAxis leftAxis = chart.getAxisLeft();
        AxisBase xAxis = chart.getXAxis();

        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);

        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_color_primary));
        barDataSet.setColor(ContextCompat.getColor(getActivity(), R.color.dark_color_primary));
        barDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.dark_color_primary));
        barDataSet.setValueTextSize(16);
        chart.getAxisRight().setEnabled(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        chart.setTouchEnabled(false);
        chart.setAutoScaleMinMaxEnabled(true);
        chart.animateXY(2000, 2000);

        SuffixValueFormatter suffixValueFormatter = new SuffixValueFormatter("MB");
        // The seven labels are a hint, not a forced count. The 0 minimum keeps bars rising from
        // the baseline, and 15% top space leaves room for value text above the tallest bar.
        leftAxis.setLabelCount(7, false);
        leftAxis.setValueFormatter(suffixValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * Uses the same two-minute window on saved_time as BoostNowFragment, so both screens agree on
     * whether a boost is due.
     */
    public final void updateStats() {
        long time = System.currentTimeMillis();
        long difference = time - prefs.getLong("saved_time", 0);
        if (difference < 120000) {
            resultText1.setText(getString(R.string.already_boosted));
        } else {
            resultText1.setText(getString(R.string.boost_needed));
        }

        // Shows only the amount freed by the last boost, not the daily total, and 0 until the
        // first boost.
        resultText2.setText(getResources().getString(R.string.freed_up, String.valueOf(prefs.getLong("memory_freed", 0))));
    }
}
