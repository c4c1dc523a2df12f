// Stand-in for androidx's FragmentHostCallback: it ties the fragments to their activity.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

public class FragmentHostCallback {
    public final FragmentActivity activity;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Starts an activity for the fragment; request code -1 asks for no result. */
    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
