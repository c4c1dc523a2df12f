/*
 * A single shared instance reports wall-clock milliseconds, so time readings go through one
 * object.
 */
package app.retry;

public class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
