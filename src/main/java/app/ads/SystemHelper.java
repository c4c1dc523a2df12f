/*
 * Each runCommand call starts a fresh su or sh process and talks to it through standard input and
 * output. runCommands and getUsedMemory both go through runCommand, and getUsedMemory needs
 * KernelPaths.busyboxPath set first. Both alarm methods build the same broadcast PendingIntent,
 * with request code 0 and a plain Intent for the receiver class, so isAlarmSet finds exactly what
 * scheduleAlarm registered.
 */
package app.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs shell commands, as root through "su" or else through "sh", and schedules repeating alarms.
 */
public class SystemHelper {

    /**
     * Feeds the commands to one shell on standard input and returns what it printed, trimmed;
     * with waitForOutput false it returns "" at once, leaving the shell to run them.
     */
    public String runCommand(String command, boolean root, boolean waitForOutput) {
        try {
            // Standard error is thrown away, so only standard output comes back and an unread
            // error stream cannot stall the shell.
            Process process = new ProcessBuilder(root ? "su" : "sh")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // Closing standard input sends end of input, so the shell exits after the last
            // command; the added newline ends that command's line.
            try (OutputStream in = process.getOutputStream()) {
                in.write((command + "\n").getBytes(StandardCharsets.UTF_8));
            }
            if (!waitForOutput) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream stream = process.getInputStream()) {
                stream.transferTo(out);
            }
            process.waitFor();
            // Reading stops only when the shell exits. Trimming drops the final newline, so output
            // of ok plus a newline returns ok.
            return out.toString(StandardCharsets.UTF_8.name()).trim();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void runCommands(String[] commands, boolean root) {
        // One shell runs all commands in order, so a and b are sent as a, newline, b, newline; the
        // output is dropped.
        runCommand(String.join("\n", commands), root, true);
    }

    /** Used memory in kB, as "free" reports it; 0 when that cannot be read. */
    public long getUsedMemory(boolean root) {
        try {
            // Any output that is not a single number, including the empty string a failed run
            // returns, ends in the catch and gives 0.
            return Long.parseLong(runCommand("free | " + KernelPaths.busyboxPath + " awk '/^Mem:/{print $3}'", root, true));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the alarm's PendingIntent, the one that scheduleAlarm makes, still exists. */
    public boolean isAlarmSet(Class<?> receiver, Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), PendingIntent.FLAG_NO_CREATE) != null;
    }

    /** A repeating alarm every given number of minutes, with the intent that the settings cancel. */
    public void scheduleAlarm(Class<?> receiver, Context context, int minutes) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, receiver), PendingIntent.FLAG_UPDATE_CURRENT);
        // Long arithmetic: 240 minutes gives 14,400,000 ms, and the first trigger is set one
        // interval after now, not at once.
        long interval = minutes * 60000L;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval, interval, pendingIntent);
    }
}
