package app.boost.ui;

import android.view.View;

public final class BetaPageClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public BetaPageClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands the beta testing URL, with the fragment's activity, to c.b.b.c.a_2.u.
        c.b.b.c.a_2.u(this.fragment.getActivity(), "https://play.google.com/apps/testing/com.example.oneclickbooster");
    }
}
