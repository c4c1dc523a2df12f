/*
 * Decides when a request may be tried again from the HTTP response codes it is given. canAttempt
 * allows a call when there are no failures or the backoff time has passed. recordResponseCode
 * resets the failure count on success, or counts the failure and sets the next allowed time. Both
 * methods lock the same instance, so they can be used from several threads.
 */
package app.retry.backoff;

import app.retry.Clock;

import java.util.concurrent.TimeUnit;

public class RetryPolicy {

    public static final long DEFAULT_DELAY_MS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_DELAY_MS = TimeUnit.MINUTES.toMillis(30);

    public final Clock clock = Clock.getInstance();

    public long nextAttemptTime;
    public int failureCount;

    public synchronized boolean canAttempt() {
        // Once failureCount is back to 0, nextAttemptTime is ignored, so a success allows calls at
        // once.
        return failureCount == 0 || clock.currentTimeMillis() > nextAttemptTime;
    }

    public void recordResponseCode(int responseCode) {
        synchronized (this) {
            // 401 and 404 count as success, so they reset failures and never start a backoff.
            boolean isSuccess = responseCode >= 200 && responseCode < 300 || responseCode == 401 || responseCode == 404;

            if (isSuccess) {
                synchronized (this) {
                    failureCount = 0;
                }
                return;
            }
            // The count only grows while failures continue in a row and is never capped.
            failureCount++;

            // Rate limiting and server errors back off exponentially with jitter; other failures wait a full day.
            long delayMs;
            synchronized (this) {
                boolean retryable = responseCode == 429 || (responseCode >= 500 && responseCode < 600);
                if (!retryable) {
                    delayMs = DEFAULT_DELAY_MS;
                } else {
                    // Example: a 503 on the third failure gives 2^3 = 8 plus a random 0 to 999, so
                    // 8 to 1007, which stays below MAX_DELAY_MS.
                    delayMs = (long)
                            Math.min(
                                    Math.pow(2, failureCount) + (long) (Math.random() * 1000.0), MAX_DELAY_MS
                            );
                }
            }
            // For any other failure, such as a 400, the next attempt waits DEFAULT_DELAY_MS, 24
            // hours from now.
            nextAttemptTime = clock.currentTimeMillis() + delayMs;
        }
    }
}
