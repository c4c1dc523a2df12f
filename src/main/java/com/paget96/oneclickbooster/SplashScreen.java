/*
 * onCreate only starts the animation on the icon. SetupTask copies the busybox asset into internal
 * storage off the main thread, then publishes the file's path in KernelPaths. In onPostExecute it
 * replaces the splash with MainActivity.
 */
package com.paget96.oneclickbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.KernelPaths;
import app.ui.listeners.BusyboxErrorRunnable;
import app.ui.listeners.SplashAnimationListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The launcher: plays the splash animation, then SetupTask extracts busybox and opens MainActivity.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash);
        animation.setAnimationListener(new SplashAnimationListener(this));
        findViewById(R.id.splash_icon).startAnimation(animation);
    }

    public class SetupTask extends AsyncTask<Void, Void, Void> {
        /**
         * The enclosing screen, used for files, assets and calls on the UI thread.
         */
        public final SplashScreen screen = SplashScreen.this;

        /** The argument is unused: the task always works for the enclosing screen. */
        public SetupTask(Void unused) {
        }

        @Override
        public Void doInBackground(Void... voids) {
            File busybox = new File(screen.getFilesDir(), "busybox");
            // FileOutputStream truncates, so each run rewrites the file from the asset.
            try (InputStream in = screen.getAssets().open("busybox");
                 OutputStream out = new FileOutputStream(busybox)) {
                in.transferTo(out);
            } catch (IOException e) {
                e.printStackTrace();
                // doInBackground runs off the main thread, so the error is reported through
                // runOnUiThread. onPostExecute still runs afterwards and opens MainActivity, even
                // though this run never set busyboxPath.
                screen.runOnUiThread(new BusyboxErrorRunnable(this));
                return null;
            }
            // Both streams are closed by this point, so the mark is set on the complete file, and
            // the path is published only after a successful copy.
            busybox.setExecutable(true);
            KernelPaths.busyboxPath = busybox.getAbsolutePath();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            screen.startActivity(new Intent(screen, MainActivity.class));
            // Finishing the splash keeps Back in MainActivity from returning to it.
            screen.finish();
        }
    }
}
