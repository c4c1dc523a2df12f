// Stand-in for androidx's fragment host (shrunk name): it ties the fragments to their activity.
package b.l.b;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class n {
    public final e_2 activity;

    public n(e_2 activity) {
        this.activity = activity;
    }

    /** Starts an activity for the fragment; request code -1 asks for no result. */
    public void k(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
