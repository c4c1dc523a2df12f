package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.paget96.oneclickbooster.MainActivity;

/**
 * Handles the rate-app dialog button by opening the app's store page and marking it rated. A
 * market: URI is tried first. If no activity can handle it, the https store URL is handed to
 * c.b.b.c.a_2.u instead.
 */
public final class RateAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NO_HISTORY keeps the store page out of the back stack, so Back returns to
        // this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            c.b.b.c.a_2.u(activity, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        // The flag is saved whichever path ran, so the prompt counts as answered even when the
        // fallback was used.
        activity.prefs.edit().putBoolean("app_rate", true).apply();
    }
}
