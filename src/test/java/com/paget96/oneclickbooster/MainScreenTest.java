/*
 * Seeds app_preferences, launches the app and reads the main screen's views: the RAM figures, the
 * last boost result and the weekly chart. It then drives boosts through BoostNowFragment and
 * checks what they store. The saved_freed_memory keys per day, current_day and memory_freed link
 * the boost screen, the stored totals and the chart.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.boost.ui.BoostNowFragment;
import app.boost.ui.MainFragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since SUNDAY is 1.
     */
    private static final String[] DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    /**
     * On a Tuesday DAY_OF_WEEK is 3, which gives saved_freed_memory_tuesday.
     */
    private static final String TODAY_KEY = "saved_freed_memory_" + DAYS[TODAY - 1];
    /**
     * Year times 1000 plus the day of the year, so day 45 gives year*1000+45; tests store it as
     * current_day to mark today.
     */
    private static final int DATE = Calendar.getInstance().get(Calendar.YEAR) * 1000
            + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0);

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static List<BarEntry> bars(MainActivity main) {
        return ((BarChart) main.findViewById(R.id.chart)).data.dataSets.get(0).entries;
    }

    @Test
    public void showsRamStatusLastBoostChartAndOpensLinks() {
        for (int day = 0; day < 7; day++) {
            // Sunday gets 10, Monday 20, and so on up to Saturday at 70.
            prefs.edit().putLong("saved_freed_memory_" + DAYS[day], day * 10 + 10).apply();
        }
        // A boost 121 s old that freed 42 MB.
        prefs.edit().putLong("memory_freed", 42).putLong("saved_time", System.currentTimeMillis() - 121000).apply();
        MainActivity main = Screens.launch();

        String total = text(main, R.id.total_ram);
        assertTrue(total, total.matches("[1-9][0-9]*MB\nTotal"));
        long used = Long.parseLong(text(main, R.id.used_ram).replace("MB\nUsed", ""));
        long free = Long.parseLong(text(main, R.id.free_ram).replace("MB\nFree", ""));
        // Used and free are whole MB and must add up to the total.
        assertEquals(Long.parseLong(total.replace("MB\nTotal", "")), used + free);
        ((TextView) main.findViewById(R.id.used_ram)).setText("");
        // The used figure was blanked, so finding it filled again after a second shows it is
        // refreshed while the screen is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(main, R.id.used_ram).endsWith("MB\nUsed"));

        assertEquals("Boost needed", text(main, R.id.result_text1));
        assertEquals("Freed up 42 MB", text(main, R.id.result_text2));
        // The chart starts on Monday at x 1, so Sunday's 10 comes last at x 7.
        float[] mondayFirst = {20, 30, 40, 50, 60, 70, 10};
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, bars(main).get(i).x, 0);
            assertEquals(mondayFirst[i], bars(main).get(i).y, 0);
        }

        main.findViewById(R.id.xda).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://forum."));
        main.findViewById(R.id.telegram).performClick();
        assertEquals("https://t.me/example_projects", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static String boost(MainActivity main) {
        main.findViewById(R.id.boost).performClick();
        // A click replaces the main screen with BoostNowFragment, and the helper waits until the
        // result text is set.
        assertTrue(main.fragments.current instanceof BoostNowFragment);
        Screens.waitFor(() -> !text(main, R.id.result_text1).isEmpty());
        return text(main, R.id.result_text1);
    }

    @Test
    public void boostFreesMemoryAddsToTodayAndSecondBoostIsSkipped() {
        // Today is marked current with 100 already stored, so the boost adds its n MB to 100.
        prefs.edit().putInt("current_day", DATE).putLong("saved_freed_memory", 100).putLong(TODAY_KEY, 100).apply();
        MainActivity main = Screens.launch();
        long start = System.currentTimeMillis();
        String freed = boost(main);
        long n = prefs.getLong("memory_freed", -1);
        assertEquals("Freed up " + n + " MB", freed);
        assertTrue(n >= 0 && prefs.getLong("saved_time", 0) >= start);
        assertEquals(100 + n, prefs.getLong(TODAY_KEY, 0));

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.current instanceof MainFragment);
        assertEquals("Already boosted", text(main, R.id.result_text1));
        // (TODAY + 5) % 7 maps the calendar day to the Monday-first bar index: Monday, 2, gives 0
        // and Sunday, 1, gives 6.
        assertEquals(100 + n, bars(main).get((TODAY + 5) % 7).y, 0);

        long savedTime = prefs.getLong("saved_time", 0);
        // A second boost shows Already boosted and leaves saved_time unchanged.
        assertEquals("Already boosted", boost(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(savedTime, prefs.getLong("saved_time", 0));
    }

    @Test
    public void leavingDuringBoostStillStoresIt() {
        MainActivity main = Screens.launch();
        long start = System.currentTimeMillis();
        main.findViewById(R.id.boost).performClick();
        // Back right after the click leaves the boost screen before the result shows.
        main.onBackPressed();
        Screens.waitFor(() -> prefs.getLong("saved_time", 0) >= start);
        // With nothing stored before, today's total equals the freed amount alone.
        assertEquals(prefs.getLong("memory_freed", -1), prefs.getLong(TODAY_KEY, 0));
    }

    @Test
    public void boostOnNewDayStartsItsTotalAfresh() {
        // current_day a week back marks the stored 999 as stale. The boost therefore sets today's
        // total to n, not 999 + n, and moves current_day to DATE.
        prefs.edit().putInt("current_day", DATE - 7).putLong("saved_freed_memory", 500).putLong(TODAY_KEY, 999).apply();
        MainActivity main = Screens.launch();
        boost(main);
        assertEquals(DATE, prefs.getInt("current_day", 0));
        assertEquals(prefs.getLong("memory_freed", -1), prefs.getLong(TODAY_KEY, 0));
    }
}
