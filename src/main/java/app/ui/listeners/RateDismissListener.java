package app.ui.listeners;

import android.content.DialogInterface;

import com.paget96.oneclickbooster.MainActivity;

public final /* synthetic */ class RateDismissListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ MainActivity activity;

    public RateDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;

        // Clears the rated flag and restarts "counter" at 0; these are two separate edits.
        mainActivity.prefs.edit().putBoolean("app_rate", false).apply();
        mainActivity.prefs.edit().putInt("counter", 0).apply();
    }
}
