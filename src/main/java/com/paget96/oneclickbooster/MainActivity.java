/*
 * On each creation it loads app_preferences, shows MainFragment, then runs three start-up checks
 * against those preferences: the reminder alarm, the changelog for a new version and the rate
 * prompt. Menu items either open the shared bottom sheet or push SettingsFragment or AboutFragment
 * through showFragment. Up goes through onBackPressed, like Back, and updateBackStackState ties
 * the Up arrow to the depth of the back stack.
 */
package com.paget96.oneclickbooster;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.DialogDismisser;
import app.ads.SystemHelper;
import app.boost.ui.AboutFragment;
import app.boost.ui.MainFragment;
import app.boost.ui.SettingsFragment;
import app.ui.listeners.DrawerCallback;
import app.ui.listeners.RateAppListener;
import app.ui.listeners.RateDismissListener;
import app.ui.listeners.VersionSaveListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paget96.oneclickbooster.receivers.BoostReminderReceiver;

/**
 * Hosts the screens in R.id.fragment_container, starting with MainFragment; sub-screens go on the
 * back stack, and Back or Up return along it.
 */
public class MainActivity extends FragmentActivity {

    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tests open the same app_preferences file to seed and check values, so the name must
        // match.
        prefs = getSharedPreferences("app_preferences", MODE_PRIVATE);
        fragments.addOnBackStackChangedListener(new DrawerCallback(this));
        // The first screen is not added to the back stack, so there is nothing under it to return
        // to.
        showFragment(new MainFragment(), false, false, false);

        // The reminder is on by default.
        SystemHelper tools = new SystemHelper();
        // A missing value reads as 1, so only an explicit 0 turns the reminder off. An existing
        // alarm is left alone, so relaunching does not restart its period; 240 minutes means every
        // four hours.
        if (prefs.getInt("boost_scheduler", 1) != 0 && !tools.isAlarmSet(BoostReminderReceiver.class, this)) {
            tools.scheduleAlarm(BoostReminderReceiver.class, this, 240);
        }

        // The sheet appears whenever the stored version differs from R.string.app_version, which
        // includes a first install as long as that string is not empty. Setting
        // VersionSaveListener replaces the sheet's default dismisser on OK.
        if (!getString(R.string.app_version).equals(prefs.getString("app_version", ""))) {
            BottomSheetDialog dialog = showBottomSheet(R.string.changelog, R.string.changelog_list);
            dialog.findViewById(R.id.button_ok).setOnClickListener(new VersionSaveListener(this, dialog));
        }

        // Every creation counts: the fifth gives counter 5, and the prompt appears then and on
        // each later creation until app_rate is true.
        int counter = prefs.getInt("counter", 0) + 1;
        prefs.edit().putInt("counter", counter).apply();
        if (counter >= 5 && !prefs.getBoolean("app_rate", false)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_text)
                    .setPositiveButton(R.string.rate, new RateAppListener(this))
                    .setNegativeButton(R.string.later, new RateDismissListener(this))
                    .show();
        }
    }

    /**
     * Shows the fragment in place of the current one; addToBackStack lets Back return to the
     * current one, fadeIn fades the new screen in and refreshMenu prepares the options menu again.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack, boolean fadeIn, boolean refreshMenu) {
        fragments.replace(R.id.fragment_container, fragment, addToBackStack);
        if (fadeIn) {
            findViewById(R.id.fragment_container).startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
        if (refreshMenu) {
            invalidateOptionsMenu();
        }
    }

    /** Shows Up only when there is a screen to go back to, and prepares the menu again. */
    public void updateBackStackState() {
        // A count of 0 means only the main screen is showing, so there is no Up arrow.
        getActionBar().setDisplayHomeAsUpEnabled(fragments.getBackStackEntryCount() > 0);
        invalidateOptionsMenu();
    }

    /** The shared explanation bottom sheet; its OK closes it unless the caller sets another. */
    public BottomSheetDialog showBottomSheet(int title, int detail) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.bottom_sheet_explanation_dialog, null, false));
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_detail)).setText(detail);
        dialog.findViewById(R.id.button_ok).setOnClickListener(new DialogDismisser(dialog));
        // The sheet is already shown when returned, so callers can look up its views and replace
        // the OK listener.
        dialog.show();
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up is handled as Back, so it returns along the same back stack.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_faq) {
            showBottomSheet(R.string.faq, R.string.faq_text);
        } else if (id == R.id.action_settings) {
            // A new fragment is made each time and added to the back stack with a fade and a menu
            // refresh, so Back returns to the previous screen.
            showFragment(new SettingsFragment(), true, true, true);
        } else if (id == R.id.action_about) {
            showFragment(new AboutFragment(), true, true, true);
        } else {
            // Items not handled here return the base result; handled ones return true to mark the
            // click consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
