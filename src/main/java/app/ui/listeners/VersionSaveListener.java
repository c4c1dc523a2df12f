package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.paget96.oneclickbooster.MainActivity;
import com.paget96.oneclickbooster.R;

public final /* synthetic */ class VersionSaveListener implements View.OnClickListener {
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ BottomSheetDialog dialog;

    public VersionSaveListener(MainActivity mainActivity, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AppCompatDialog dialog = this.dialog;

        // Stores the current R.string.app_version under "app_version" before dismissing the
        // dialog.
        mainActivity.prefs.edit().putString("app_version", mainActivity.getString(R.string.app_version)).apply();
        dialog.dismiss();
    }
}
