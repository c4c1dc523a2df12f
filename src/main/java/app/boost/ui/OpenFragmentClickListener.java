package app.boost.ui;

import android.view.View;

import com.paget96.oneclickbooster.MainActivity;

/**
 * Shows the boost screen from the main screen. A single BoostNowFragment is created on the first
 * click and kept on MainFragment, so later clicks show that same instance.
 */
public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public OpenFragmentClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (fragment.boostFragment == null) {
            fragment.boostFragment = new BoostNowFragment();
        }
        ((MainActivity) fragment.getActivity()).showFragment(fragment.boostFragment, true, true, true);
    }
}
