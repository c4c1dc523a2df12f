package app.ui.listeners;

import android.widget.Toast;

import com.paget96.oneclickbooster.SplashScreen;

public final /* synthetic */ class BusyboxErrorRunnable implements Runnable {
    public final /* synthetic */ SplashScreen.SetupTask task;

    public BusyboxErrorRunnable(SplashScreen.SetupTask setupTask) {
        this.task = setupTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Length 1 is Toast.LENGTH_LONG; run this on a thread with a Looper, since a Toast needs
        // one.
        Toast.makeText(this.task.screen.getApplicationContext(), "Error extracting busybox", 1).show();
    }
}
