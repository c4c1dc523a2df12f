package app.ui.listeners;

import androidx.fragment.app.FragmentManager;

import com.paget96.oneclickbooster.MainActivity;

public final class DrawerCallback implements FragmentManager.OnBackStackChangedListener {
	public final MainActivity activity;

	public DrawerCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Each back-stack change refreshes the activity's Up button and options menu.
	 */
	@Override
	public final void onBackStackChanged() {
		this.activity.updateBackStackState();
	}
}
