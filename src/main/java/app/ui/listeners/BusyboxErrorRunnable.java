package app.ui.listeners;

import android.widget.Toast;

import com.paget96.oneclickbooster.SplashScreen;

public final class BusyboxErrorRunnable implements Runnable {
    public final SplashScreen.SetupTask task;

    public BusyboxErrorRunnable(SplashScreen.SetupTask setupTask) {
        this.task = setupTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Run this on a thread with a Looper, since a Toast needs one.
        Toast.makeText(this.task.screen.getApplicationContext(), "Error extracting busybox", Toast.LENGTH_LONG).show();
    }
}
