/*
 * Pins the library parts' rules with exact values. Headers join container versions and then
 * registry ones, as name/version separated by spaces. It also covers LibraryVersion equality, the
 * order in which the data collection flag is looked up, and how RetryPolicy turns response codes
 * into delays and failure counts.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import app.components.RestrictedComponentContainer;
import app.consent.DataCollectionSettings;
import app.retry.backoff.RetryPolicy;
import app.versioning.HeaderProvider;
import app.versioning.LibraryVersion;
import app.versioning.LibraryVersionComponent;
import app.versioning.LibraryVersionExtractor;
import app.versioning.LibraryVersionInfo;
import app.versioning.LibraryVersionRegistrar;
import app.versioning.LibraryVersionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerListsContainerVersionsThenLaterRegisteredOnes() {
        RestrictedComponentContainer container =
                new RestrictedComponentContainer(context, new LibraryVersion("a", "1"), new LibraryVersion("b", "2"));
        // The extractor reads the Context held in the container, here the app's package name.
        Object own = new LibraryVersionComponent("pkg", (LibraryVersionExtractor<Context>) Context::getPackageName).create(container);
        assertEquals(new LibraryVersion("pkg", "com.paget96.oneclickbooster"), own);

        HeaderProvider header = (HeaderProvider) LibraryVersionRegistrar.INSTANCE.create(container);
        // Cleared after create, so nothing registered earlier in the same run shows in the header.
        LibraryVersionRegistry.instance.registeredVersions.clear();
        assertEquals("a/1 b/2", header.getHeader());
        LibraryVersionRegistry.instance.registeredVersions.add((LibraryVersion) own);
        // A registry entry comes after the container's versions.
        assertEquals("a/1 b/2 pkg/com.paget96.oneclickbooster", header.getHeader());
    }

    @Test
    public void versionEqualsAnyInfoWithSameNameAndVersion() {
        // An anonymous subclass with the same name and version still counts as equal, so equality
        // goes by the two values, not the class.
        LibraryVersionInfo info = new LibraryVersionInfo() {
            public String getLibraryName() {
                return "a";
            }

            public String getVersion() {
                return "1";
            }
        };
        assertEquals(new LibraryVersion("a", "1"), info);
        assertNotEquals(new LibraryVersion("a", "2"), info);
        assertEquals("LibraryVersion{libraryName=a, version=1}", new LibraryVersion("a", "1").toString());
    }

    @Test
    public void dataCollectionFromPreferenceThenMetaDataThenTrue() {
        String key = "firebase_data_collection_default_enabled";
        // With neither a preference nor manifest metadata, the flag defaults to true.
        assertTrue(new DataCollectionSettings(context, "t", null).dataCollectionEnabled);
        Bundle metaData = new Bundle();
        metaData.putBoolean(key, false);
        // Puts false into the manifest metadata, which the next settings object reads.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionSettings(context, "t", null).dataCollectionEnabled);
        // A device-protected preference file named after the given name overrides the metadata, so
        // true wins here.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:t", 0)
                .edit().putBoolean(key, true).commit();
        assertTrue(new DataCollectionSettings(context, "t", null).dataCollectionEnabled);
    }

    /**
     * Measures from just before the call, so the result is the scheduled delay plus the call's own
     * time.
     */
    private static long delayAfter(RetryPolicy policy, int code) {
        long before = System.currentTimeMillis();
        policy.recordResponseCode(code);
        return policy.nextAttemptTime - before;
    }

    @Test
    public void retryResetsOnSuccessBacksOffOnRetryableAndWaitsADayOtherwise() {
        RetryPolicy policy = new RetryPolicy();
        long delay = delayAfter(policy, 503);
        // A first retryable failure waits at least 2 ms and under 1.1 s.
        assertTrue(delay + " ms", delay >= 2 && delay < 1100);
        // A second one waits at least 4 ms, and the count reaches 2.
        assertTrue(delayAfter(policy, 429) >= 4);
        assertEquals(2, policy.failureCount);
        // After a 500 raises the count, 2xx codes reset it, and so do 401 and 404.
        for (int success : new int[]{200, 299, 401, 404}) {
            policy.recordResponseCode(500);
            policy.recordResponseCode(success);
            assertEquals(0, policy.failureCount);
            assertTrue(policy.canAttempt());
        }
        // A count of 25 pushes the backoff past its cap, so a 599 waits MAX_DELAY_MS, give or take
        // 100 ms.
        policy.failureCount = 25;
        delay = delayAfter(policy, 599);
        assertTrue(delay >= RetryPolicy.MAX_DELAY_MS && delay < RetryPolicy.MAX_DELAY_MS + 100);
        // Codes that are neither retryable nor success, here 300, 400, 403 and 600, wait
        // DEFAULT_DELAY_MS and block attempts until then.
        for (int other : new int[]{300, 400, 403, 600}) {
            delay = delayAfter(policy, other);
            assertTrue(delay >= RetryPolicy.DEFAULT_DELAY_MS && delay < RetryPolicy.DEFAULT_DELAY_MS + 100);
            assertFalse(policy.canAttempt());
        }
    }
}
