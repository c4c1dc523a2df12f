package app.boost.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import app.ads.SystemHelper;

import com.paget96.oneclickbooster.receivers.BoostReminderReceiver;

import java.util.Objects;

public final /* synthetic */ class BoostReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ SettingsFragment fragment;

    public BoostReminderToggleListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment settingsFragment = this.fragment;

        if (z) {
            // The preference is stored as the int 1 (on) or 0 (off).
            settingsFragment.prefs.edit().putInt("boost_scheduler", 1).apply();
            // Schedules only when no alarm is set yet, so switching on again never adds a second
            // alarm.
            if (!settingsFragment.tools.isAlarmSet(BoostReminderReceiver.class, settingsFragment.getActivity())) {
                settingsFragment.tools.scheduleAlarm(BoostReminderReceiver.class, settingsFragment.getActivity(), 240);
                Log.d("ALARM", "Boost Scheduler started");
            }
        } else {
            settingsFragment.prefs.edit().putInt("boost_scheduler", 0).apply();
            SystemHelper tools = settingsFragment.tools;
            Context context = settingsFragment.getActivity();
            Objects.requireNonNull(tools);
            // "alarm" is Context.ALARM_SERVICE.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. cancel removes alarms whose intent
            // matches this one, request code 0 for BoostReminderReceiver; the PendingIntent is
            // cancelled too, so isAlarmSet no longer finds it and switching on schedules again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, BoostReminderReceiver.class), 134217728);
            // A missing AlarmManager skips the cancel, but the preference is still set to 0.
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
            pendingIntent.cancel();
        }
    }
}
