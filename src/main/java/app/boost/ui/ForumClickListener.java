package app.boost.ui;

import android.view.View;

public final class ForumClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public ForumClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands the forum thread URL, with the fragment's activity, to c.b.b.c.a_2.u.
        c.b.b.c.a_2.u(this.fragment.getActivity(), "https://forum.xda-developers.com/android/apps-games/app-one-click-booster-t3844006");
    }
}
