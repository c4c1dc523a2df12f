/*
 * Runs a one-tap memory boost when the screen opens and records how much memory it freed. When the
 * activity is created it compares the current time with the last boost time in the shared
 * "app_preferences" store. Within two minutes it only reports that a boost is done and shows any
 * loaded interstitial ad; otherwise it starts BoostTask. BoostTask animates the icon and measures
 * used memory before and after a batch of commands on a background thread. On the main thread it
 * then shows the result, stamps the boost time, and adds the amount to today's running total and
 * to that weekday's slot, which MainFragment plots.
 */
package app.boost.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.paget96.oneclickbooster.R;

import app.ads.InterstitialAdLoader;
import app.ads.KernelPaths;
import app.ads.SystemHelper;

import java.util.Calendar;

public class BoostNowFragment extends Fragment {

    /**
     * Shared helper for memory readings and command runs; the background task reaches it through
     * the enclosing fragment instance.
     */
    public final SystemHelper tools = new SystemHelper();
    public TextView resultText;
    public SharedPreferences prefs;
    public ImageView icon;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This is the same preference file that MainFragment and SettingsFragment open, so keys
        // written here are the ones they read.
        prefs = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        resultText = getActivity().findViewById(R.id.result_text1);
        icon = getActivity().findViewById(R.id.icon);

        long time = System.currentTimeMillis();
        // With no saved time the default 0 makes the difference the whole epoch time, so a first
        // visit always boosts. onPostExecute writes saved_time, so the two-minute window starts
        // when a boost finishes, not when it begins.
        long difference = time - prefs.getLong("saved_time", 0);

        // Skip boosting again if the last boost was less than 2 minutes ago
        if (difference < 120000) {
            resultText.setText(getString(R.string.already_boosted));
            if (InterstitialAdLoader.interstitialAd != null) {
                InterstitialAdLoader.interstitialAd.show(getActivity());
            }
        } else {
            // An AsyncTask instance can run only once, so a new one is created each time the
            // screen opens past the window.
            new BoostTask().execute();
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker. The
     * fields set in doInBackground are read in onPostExecute after it returns.
     */
    public class BoostTask extends AsyncTask<Void, Void, Void> {

        public final BoostNowFragment fragment = BoostNowFragment.this;
        public long memoryBefore;
        public long memoryAfter;
        public long freedMemory;
        public Animation animation;

        @Override
        public void onPreExecute() {
            // Kept in a field so onPostExecute can cancel this same animation when the work ends.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
            icon.startAnimation(animation);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Measured before any command runs so the difference covers only this boost.
                memoryBefore = tools.getUsedMemory(true);

                // sync flushes pending writes first, and drop_caches=3 asks the kernel to drop
                // page cache, dentries and inodes. The later lines write fixed tuning values into
                // /proc/sys.
                String[] commands = new String[]{"sync",
                        KernelPaths.busyboxPath + " sysctl -w vm.drop_caches=3",
                        KernelPaths.busyboxPath + " sysctl -w vm.shrink_memory=1",
                        "echo \"10\" > /proc/sys/fs/lease-break-time",
                        "echo \"70\" > /proc/sys/vm/vfs_cache_pressure",
                        "echo \"0\" > /proc/sys/vm/page-cluster",
                        "echo \"500\" > /proc/sys/vm/dirty_expire_centisecs",
                        "echo \"3000\" > /proc/sys/vm/dirty_writeback_centisecs",
                        "echo \"5\" > /proc/sys/vm/dirty_background_ratio",
                        "echo \"30\" > /proc/sys/vm/dirty_ratio"};
                tools.runCommands(commands, true);

                try {
                    // Gives the kernel two seconds to release memory before the second reading. An
                    // interrupt is only printed, and the second reading is then taken early.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                memoryAfter = tools.getUsedMemory(true);
                // Divided by 1024, as MainFragment does before labelling figures MB. For example,
                // 512000 before and 409600 after give 102400 / 1024 = 100. A reading that rose
                // gives a negative value, which onPostExecute clamps to 0.
                freedMemory = (memoryBefore - memoryAfter) / 1024;

                // getActivity() is null once the user has left the screen; the measurement still
                // counts.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new AnimationStartRunnable(this));
                }
            } catch (Exception e) {
                // Any failure while measuring or running commands reports nothing freed, but
                // onPostExecute still runs and stamps the time.
                freedMemory = 0;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Ends the bounce started in onPreExecute whether or not the boost succeeded.
            animation.cancel();

            if (freedMemory <= 0) {
                freedMemory = 0;
            }

            /*
             * Handle resultTextViews, storing values for later using, saving new values,
             * checking custom day and store it as variable,
             * adding memoryFreed+oldDayMemory
             */
            // The view keeps its context after the user leaves the screen, when getActivity() is
            // null.
            resultText.setText(resultText.getContext().getString(R.string.freed_up, String.valueOf(freedMemory)));
            Activity activity = getActivity();
            if (InterstitialAdLoader.interstitialAd != null && activity != null) {
                InterstitialAdLoader.interstitialAd.show(activity);
            }
            // Each apply() updates the in-memory preferences at once and writes to disk later, so
            // the reads further down already see these values.
            prefs.edit().putLong("saved_time", System.currentTimeMillis()).apply();
            prefs.edit().putLong("memory_freed", freedMemory).apply();


            // Get correct day
            // Set previous day freedMemory variable to 0
            // Increase daily counter, reseting when day changed
            Calendar calendar = Calendar.getInstance();
            // Calendar numbers weekdays from 1 (Sunday) to 7 (Saturday), matching the cases of the
            // switch below.
            int dayIntValue = calendar.get(Calendar.DAY_OF_WEEK);
            // The date, not the weekday, so a boost a week later starts a fresh total.
            int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

            // -1 never matches a date, so the first boost ever starts a fresh total.
            int currentDay = prefs.getInt("current_day", -1);

            /*
             *  Saves current day if it's different than one in storage
             */
            if (currentDay != today) {
                prefs.edit().putInt("current_day", today).apply();
            }

            // Reads back the value just stored under memory_freed, so it equals freedMemory for
            // this run.
            long dailyMemoryFreed = prefs.getLong("memory_freed", 0);
            long oldDayMemory;
            long finalMemory;

            // currentDay still holds the day read before the update above, so a new day resets the
            // total to 0 before this boost is added. For example, 100 freed earlier today plus 40
            // now gives 140.
            if (currentDay == today) {
                oldDayMemory = prefs.getLong("saved_freed_memory", 0);
            } else {
                oldDayMemory = 0;
                prefs.edit().putLong("saved_freed_memory", 0).apply();
            }

            /*
             * Increase today's total by the memory freed during this boost
             */
            finalMemory = oldDayMemory + dailyMemoryFreed;
            prefs.edit().putLong("saved_freed_memory", finalMemory).apply();

            /*
             * Store today's total under the current weekday
             */
            switch (dayIntValue) {
                // Each weekday key holds only one day's total. A boost on the same weekday a week
                // later overwrites it with the new date's total, while a weekday with no boost
                // since keeps its older value.
                case 1:
                    prefs.edit().putLong("saved_freed_memory_sunday", finalMemory).apply();
                    break;

                case 2:
                    prefs.edit().putLong("saved_freed_memory_monday", finalMemory).apply();
                    break;

                case 3:
                    prefs.edit().putLong("saved_freed_memory_tuesday", finalMemory).apply();
                    break;

                case 4:
                    prefs.edit().putLong("saved_freed_memory_wednesday", finalMemory).apply();
                    break;

                case 5:
                    prefs.edit().putLong("saved_freed_memory_thursday", finalMemory).apply();
                    break;

                case 6:
                    prefs.edit().putLong("saved_freed_memory_friday", finalMemory).apply();
                    break;

                case 7:
                    prefs.edit().putLong("saved_freed_memory_saturday", finalMemory).apply();
                    break;

                default:
                    break;
            }
        }
    }

    // Create the fragment view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        getActivity().setTitle("");
        // Required for onPrepareOptionsMenu below to be called for this fragment.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_boost_now_work, container, false);
    }

    // Make menu items invisible
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the three activity menu items while this screen shows; findItem expects the menu
        // to contain these ids.
        menu.findItem(R.id.action_faq).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_about).setVisible(false);
    }
}
