package app.ui.listeners;

import androidx.fragment.app.FragmentManager;

import com.paget96.oneclickbooster.MainActivity;

public final class DrawerCallback implements FragmentManager.OnBackStackChangedListener {
	public final MainActivity activity;

	public DrawerCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Every back-stack change refreshes the activity's back-stack state.
	 */
	@Override
	public final void onBackStackChanged() {
		this.activity.updateBackStackState();
	}
}
