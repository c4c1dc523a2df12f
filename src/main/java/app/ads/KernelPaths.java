/*
 * Holds one static path, null until assigned, used when building shell commands.
 */
package app.ads;

public class KernelPaths {
    /** The busybox that SplashScreen's SetupTask extracts into the app's files folder. */
    public static String busyboxPath;
}
