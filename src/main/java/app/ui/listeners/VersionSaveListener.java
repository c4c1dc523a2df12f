package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paget96.oneclickbooster.MainActivity;
import com.paget96.oneclickbooster.R;

/**
 * Closes the version notice sheet after saving the current app_version string resource into
 * preferences under "app_version".
 */
public final class VersionSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;

    public VersionSaveListener(MainActivity mainActivity, BottomSheetDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The value is saved before the dialog is dismissed, with apply writing it asynchronously.
        activity.prefs.edit().putString("app_version", activity.getString(R.string.app_version)).apply();
        dialog.dismiss();
    }
}
