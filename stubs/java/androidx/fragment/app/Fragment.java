// Stand-in for androidx's Fragment, under the shrunk member names the screens call. b.l.b.q runs
// its lifecycle: N (create the view), g0 (view created), D (activity created), c0 (resumed),
// X (paused), Z (prepare the options menu).
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import b.l.b.e_2;
import b.l.b.n;

public class Fragment {
    /** Set once D (activity created) has run. */
    public boolean D;
    /** The host while the fragment is attached, else null. */
    public n s_2;
    public boolean hasOptionsMenu;

    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void g0(View view, Bundle savedInstanceState) {
    }

    public void D(Bundle savedInstanceState) {
        D = true;
    }

    public void c0() {
    }

    public void X() {
    }

    public void Z(Menu menu) {
    }

    public final e_2 g() {
        return s_2 == null ? null : s_2.activity;
    }

    public final String y(int resId) {
        return t().getString(resId);
    }

    public final Resources t() {
        return g().getResources();
    }

    public void q0(boolean hasMenu) {
        hasOptionsMenu = hasMenu;
    }
}
