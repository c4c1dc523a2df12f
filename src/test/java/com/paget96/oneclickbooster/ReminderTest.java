/*
 * Robolectric tests of the repeating reminder: after a launch exactly one alarm is scheduled, the
 * settings switch cancels and restores it while writing boost_scheduler as 0 or 1, and a fired
 * alarm posts a notification whose tap opens SplashScreen.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CompoundButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    /**
     * One repeating alarm with an interval of 240 minutes, 240 × 60000 = 14,400,000 ms; a second
     * schedule without a cancel would fail the size check.
     */
    private void assertOneAlarmEvery240Minutes() {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(240 * 60000L, scheduled.get(0).getIntervalMs());
    }

    @Test
    public void switchOffCancelsAndOnSchedulesAgain() {
        MainActivity main = Screens.launch();
        assertOneAlarmEvery240Minutes();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // The switch is looked up right after the menu click, so the settings screen must already
        // be showing by then.
        CompoundButton toggle = main.findViewById(R.id.boost_scheduler_notification);
        assertTrue(toggle.isChecked());

        toggle.setChecked(false);
        assertEquals(0, main.prefs.getInt("boost_scheduler", -1));
        // Turning off must remove the alarm entirely, not leave it scheduled.
        assertEquals(0, alarms.getScheduledAlarms().size());

        toggle.setChecked(true);
        assertEquals(1, main.prefs.getInt("boost_scheduler", -1));
        assertOneAlarmEvery240Minutes();
    }

    @Test
    public void firedAlarmPostsReminderThatOpensTheApp() throws Exception {
        Screens.launch();
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        // Firing runs the alarm's pending intent; idling lets any work it queued on the main
        // looper post the notification.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.reminder_text), shadowOf(posted.get(0)).getContentText().toString());

        // Sending the content intent records the started activity, whose class must be the splash
        // screen rather than MainActivity.
        posted.get(0).contentIntent.send();
        assertEquals(SplashScreen.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
