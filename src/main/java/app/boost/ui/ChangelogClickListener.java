/*
 * Opens the changelog as a bottom sheet dialog on the About screen's activity. The sheet reuses
 * the shared explanation layout, with the changelog title and list strings filled in. Its OK
 * button closes it through DialogDismisser.
 */
package app.boost.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.DialogDismisser;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paget96.oneclickbooster.R;

public final class ChangelogClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public ChangelogClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        // The content view must be set before the findViewById calls below, which return null and
        // throw NullPointerException if the layout lacks tv_title, tv_detail or button_ok.
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_explanation_dialog, null, false));
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.changelog);
        ((TextView) dialog.findViewById(R.id.tv_detail)).setText(R.string.changelog_list);
        dialog.findViewById(R.id.button_ok).setOnClickListener(new DialogDismisser(dialog));
        dialog.show();
    }
}
