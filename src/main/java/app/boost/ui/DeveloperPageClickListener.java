package app.boost.ui;

import android.view.View;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public DeveloperPageClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands the developer's store page URL, with the fragment's activity, to c.b.b.c.a_2.u.
        c.b.b.c.a_2.u(this.fragment.getActivity(), "https://play.google.com/store/apps/dev?id=0000000000000000000&hl=en");
    }
}
