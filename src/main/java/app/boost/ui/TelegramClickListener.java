package app.boost.ui;

import android.view.View;

public final class TelegramClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public TelegramClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Hands the Telegram URL, with the fragment's activity, to c.b.b.c.a_2.u.
        c.b.b.c.a_2.u(this.fragment.getActivity(), "https://t.me/example_projects");
    }
}
