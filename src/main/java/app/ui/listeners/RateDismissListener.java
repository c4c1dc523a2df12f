/*
 * Handles the dismiss button of the rate-app dialog. It stores app_rate as false and resets the
 * "counter" preference to 0, in two separate apply calls.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.paget96.oneclickbooster.MainActivity;

public final class RateDismissListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.prefs.edit().putBoolean("app_rate", false).apply();
        activity.prefs.edit().putInt("counter", 0).apply();
    }
}
