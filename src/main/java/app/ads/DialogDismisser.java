/*
 * Click listener that closes the dialog it was built with; MainActivity puts it on the bottom
 * sheet's OK button.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

public final class DialogDismisser implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismisser(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
