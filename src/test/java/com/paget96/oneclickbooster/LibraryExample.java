/*
 * Prints results rather than asserting them. It builds a version from the container's Context and
 * a header from the container's versions, then registers the built version and prints the header
 * again. It also reads the data collection flag and shows a retry policy backing off after a 503
 * and clearing after a 200.
 */
package com.paget96.oneclickbooster;

import android.content.Context;

import app.components.RestrictedComponentContainer;
import app.consent.DataCollectionSettings;
import app.events.Publisher;
import app.retry.backoff.RetryPolicy;
import app.versioning.HeaderProvider;
import app.versioning.LibraryVersion;
import app.versioning.LibraryVersionComponent;
import app.versioning.LibraryVersionExtractor;
import app.versioning.LibraryVersionRegistrar;
import app.versioning.LibraryVersionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example of the library parts, under Robolectric for its Context. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Container order matters, because the header lists core before android.
        RestrictedComponentContainer container = new RestrictedComponentContainer(
                context, new LibraryVersion("core", "20.1"), new LibraryVersion("android", "35"));

        LibraryVersionExtractor<Context> targetSdk = c -> String.valueOf(c.getApplicationInfo().targetSdkVersion);
        // create applies the extractor to the container's Context, so the version is the app's
        // target SDK under the name target-sdk.
        LibraryVersion app = (LibraryVersion) new LibraryVersionComponent("target-sdk", targetSdk).create(container);
        System.out.println("Component: " + app);

        HeaderProvider header = (HeaderProvider) LibraryVersionRegistrar.INSTANCE.create(container);
        System.out.println("Header: " + header.getHeader());
        // The set is locked as the registry requires before it is changed.
        synchronized (LibraryVersionRegistry.instance.registeredVersions) {
            LibraryVersionRegistry.instance.registeredVersions.add(app);
        }
        System.out.println("Header after one registered later: " + header.getHeader());

        // Publisher declares no methods, so an empty anonymous class satisfies it.
        System.out.println("Data collection enabled: "
                + new DataCollectionSettings(context, "example", new Publisher() { }).dataCollectionEnabled);

        RetryPolicy retry = new RetryPolicy();
        retry.recordResponseCode(503);
        // The time left until the next allowed attempt, measured from now.
        System.out.println("After 503: can attempt " + retry.canAttempt() + ", next attempt in "
                + (retry.nextAttemptTime - System.currentTimeMillis()) + " ms");
        retry.recordResponseCode(200);
        System.out.println("After 200: can attempt " + retry.canAttempt());
    }
}
