package app.boost.ui;

import android.view.View;

import com.paget96.oneclickbooster.MainActivity;

public final /* synthetic */ class OpenFragmentClickListener implements View.OnClickListener {
    public final /* synthetic */ MainFragment fragment;

    public OpenFragmentClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;

        // Created once and reused on later clicks, so the fragment's state carries over between
        // openings.
        if (mainFragment.boostFragment == null) {
            mainFragment.boostFragment = new BoostNowFragment();
        }
        ((MainActivity) mainFragment.getActivity()).showFragment(mainFragment.boostFragment, true, true, true);
    }
}
