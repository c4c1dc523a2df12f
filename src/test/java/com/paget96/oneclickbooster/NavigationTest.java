/*
 * Robolectric tests of how the app moves between its screens and dialogs, each started from
 * Screens.launch or from a bare MainActivity build. The menu test opens the settings and about
 * screens in turn, checks that they show Up and hide the menu, returns by Back or Up, and then
 * opens and closes the FAQ dialog. The other tests read and seed the app_preferences file the app
 * uses, so a stored version or start counter decides whether the changelog sheet or the rate
 * prompt appears.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import app.boost.ui.AboutFragment;
import app.boost.ui.MainFragment;
import app.boost.ui.SettingsFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Robolectric builds a new application for each test, so this file starts empty every time;
     * that is why the first launch in whatsNewShowsChangelogOnceAndOkStoresVersion still sees the
     * changelog.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0);

    /**
     * Lets 100 ms of main-looper time pass so posted UI work settles, then checks the main state:
     * main fragment shown, its title, the Up flag cleared (the masked options equal 0) and the
     * about item visible again.
     */
    private static void assertMainScreen(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(main.fragments.current instanceof MainFragment);
        assertEquals("RAM Booster", main.getTitle().toString());
        assertEquals(0, main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.action_about).isVisible());
    }

    @Test
    public void menuOpensSubScreensThatHideItAndBackOrUpReturn() {
        MainActivity main = Screens.launch();
        assertMainScreen(main);
        // Settings is left with Back and about with the Up item (android.R.id.home), so each
        // return path is covered once.
        for (int item : new int[]{R.id.action_settings, R.id.action_about}) {
            shadowOf(main).clickMenuItem(item);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // One check serves both menu items, so either sub-screen fragment passes here.
            assertTrue(main.fragments.current instanceof SettingsFragment || main.fragments.current instanceof AboutFragment);
            assertTrue((main.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            Menu menu = shadowOf(main).getOptionsMenu();
            // On a sub-screen all three menu items must be hidden, not only the one that opened
            // it.
            for (int id : new int[]{R.id.action_faq, R.id.action_settings, R.id.action_about}) {
                assertFalse(menu.findItem(id).isVisible());
            }
            if (item == R.id.action_settings) {
                main.onBackPressed();
            } else {
                shadowOf(main).clickMenuItem(android.R.id.home);
            }
            assertMainScreen(main);
        }

        shadowOf(main).clickMenuItem(R.id.action_faq);
        // The FAQ dialog is taken as the latest dialog Robolectric recorded, then closed by its
        // own OK button.
        Dialog faq = ShadowDialog.getLatestDialog();
        assertEquals("FAQ", ((TextView) faq.findViewById(R.id.tv_title)).getText().toString());
        faq.findViewById(R.id.button_ok).performClick();
        assertFalse(faq.isShowing());
    }

    @Test
    public void whatsNewShowsChangelogOnceAndOkStoresVersion() {
        MainActivity main = Screens.launch();
        // Preferences are empty on this first launch, so the latest dialog is the changelog sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Changelog", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());
        sheet.findViewById(R.id.button_ok).performClick();
        assertFalse(sheet.isShowing());
        // OK stores the version, and that stored value is what keeps the sheet from showing on the
        // next start.
        assertEquals("1.8.1", prefs.getString("app_version", null));

        // A second MainActivity, built without the splash, must add nothing to the recorded dialog
        // count.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Presets app_version to the value the changelog's OK stores, so no changelog appears and the
     * latest alert dialog is the rate prompt, or null when none was shown.
     */
    private AlertDialog startWithCounter(int counter) {
        prefs.edit().putInt("counter", counter).putString("app_version", "1.8.1").apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateAsksAtFifthStartAndLaterStartsCountAgain() {
        // Counter 2 gives no prompt; counter 4 becomes 5 on start and the prompt appears, so it
        // asks at the fifth start.
        assertNull(startWithCounter(2));
        AlertDialog rate = startWithCounter(4);
        assertEquals(5, prefs.getInt("counter", 0));
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog button clicks reach their listener through a handler message, so the looper
        // must run before the preferences change.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining resets the counter to 0 and stores app_rate false; the defaults given to the
        // getters make a missing key fail both checks.
        assertEquals(0, prefs.getInt("counter", -1));
        assertFalse(prefs.getBoolean("app_rate", true));
    }

    @Test
    public void rateOpensWebListingWhenNoStoreAppAnswers() {
        String web = "http://play.google.com/store/apps/details?id=com.paget96.oneclickbooster";
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web listing URL resolves to an activity; with checkActivities on, starting an
        // intent that nothing resolves throws, so the rate flow must fall back to this URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(webIntent, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        startWithCounter(4).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries exactly the web URL, and accepting stores app_rate true.
        assertEquals(web, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("app_rate", false));
    }
}
