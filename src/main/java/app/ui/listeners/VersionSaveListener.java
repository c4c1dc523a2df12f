package app.ui.listeners;

import android.view.View;

import b.b.c.p;

import com.paget96.oneclickbooster.MainActivity;
import com.paget96.oneclickbooster.R;

public final /* synthetic */ class VersionSaveListener implements View.OnClickListener {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ c.b.b.c.g.c_2 dialog;

    public VersionSaveListener(MainActivity mainActivity, c.b.b.c.g.c_2 dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        p dialog = this.dialog;

        // Stores the current R.string.app_version under "app_version" before dismissing the
        // dialog.
        mainActivity.prefs.edit().putString("app_version", mainActivity.getString(R.string.app_version)).apply();
        dialog.dismiss();
    }
}
