package app.ui.listeners;

import b.l.b.q;

import com.paget96.oneclickbooster.MainActivity;

public final /* synthetic */ class DrawerCallback implements q.e_2 {
	public final /* synthetic */ MainActivity activity;

	public DrawerCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Every g() call refreshes the activity's back-stack state.
	 */
	@Override
	public final void g() {
		this.activity.updateBackStackState();
	}
}
