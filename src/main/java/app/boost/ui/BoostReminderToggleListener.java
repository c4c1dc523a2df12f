/*
 * Reacts to the boost reminder switch in settings by saving its state and managing a repeating
 * reminder alarm for BoostReminderReceiver. Switching on stores 1 under "boost_scheduler" and
 * schedules through the fragment's tools only when none is set. Switching off stores 0 and removes
 * the alarm through AlarmManager.
 */
package app.boost.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.paget96.oneclickbooster.receivers.BoostReminderReceiver;

public final class BoostReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public BoostReminderToggleListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The flag is saved before scheduling, so it records the user's choice even when an
            // alarm already exists and nothing new is scheduled.
            fragment.prefs.edit().putInt("boost_scheduler", 1).apply();
            // Checking first keeps repeated toggles from stacking a second alarm on the existing
            // one.
            if (!fragment.tools.isAlarmSet(BoostReminderReceiver.class, fragment.getActivity())) {
                fragment.tools.scheduleAlarm(BoostReminderReceiver.class, fragment.getActivity(), 240);
                Log.d("ALARM", "Boost Scheduler started");
            }
        } else {
            // Saving 0 before cancelling keeps the stored state matching the switch even if
            // AlarmManager is unavailable.
            fragment.prefs.edit().putInt("boost_scheduler", 0).apply();
            Context context = fragment.getActivity();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // cancel removes alarms whose intent matches this one, request code 0 for
            // BoostReminderReceiver; the PendingIntent is cancelled too, so isAlarmSet no longer
            // finds it and switching on schedules again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, BoostReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // getSystemService can return null; then only the PendingIntent itself is cancelled.
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            pendingIntent.cancel();
        }
    }
}
