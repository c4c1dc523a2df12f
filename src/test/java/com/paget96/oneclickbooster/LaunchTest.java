/*
 * Checks the launch path end to end: busybox lands in the files folder and runs through sh, and
 * MainActivity carries the main title.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.KernelPaths;
import app.ads.SystemHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashExtractsBusyboxAndOpensMainActivity() {
        MainActivity main = Screens.launch();
        assertEquals(new File(main.getFilesDir(), "busybox").getAbsolutePath(), KernelPaths.busyboxPath);
        // Running it through sh without root proves the copied file is executable.
        assertEquals("ok", new SystemHelper().runCommand(KernelPaths.busyboxPath + " echo ok", false, true));
        assertEquals("RAM Booster", main.getTitle().toString());
    }
}
