// Stand-in for androidx's Fragment: the members the screens call. FragmentManager runs its
// lifecycle: onCreateView, onViewCreated, onActivityCreated, onResume, onPause and
// onPrepareOptionsMenu.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set once onActivityCreated has run. */
    public boolean mCalled;
    /** The host while the fragment is attached, else null. */
    public FragmentHostCallback mHost;
    public boolean hasOptionsMenu;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final Resources getResources() {
        // Detached, getActivity is null and this throws NullPointerException; the library throws
        // IllegalStateException.
        return getActivity().getResources();
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }
}
