package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.paget96.oneclickbooster.MainActivity;

import java.util.Objects;

public final /* synthetic */ class RateAppListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ MainActivity activity;

    public RateAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;

        Objects.requireNonNull(mainActivity);
        // Tries the store app first; when no activity handles the market URI, the web listing URL
        // goes to c.b.b.c.a_2.u instead.
        Uri parse = Uri.parse("market://details?id=" + mainActivity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY.
        intent.addFlags(1073741824);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            c.b.b.c.a_2.u(mainActivity, "http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
        }
        // Marked as rated on either path, even if no page actually opened.
        mainActivity.prefs.edit().putBoolean("app_rate", true).apply();
    }
}
