/*
 * Holds whether data collection is on, read once at construction. The value comes from a stored
 * preference first, then from the app's manifest metadata under the same key, and is otherwise
 * true. Preferences live in a file named with the persistence key, kept in device-protected
 * storage on API 24 and above.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.events.Publisher;

public class DataCollectionSettings {

    private static final String DATA_COLLECTION_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";
    public final SharedPreferences preferences;
    public final Publisher publisher;
    public final Context context;
    public boolean dataCollectionEnabled;

    public DataCollectionSettings(Context context, String persistenceKey, Publisher publisher) {
        // Device-protected storage can be read before the user unlocks the device, so the flag is
        // available during direct boot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createDeviceProtectedStorageContext();
        }
        this.context = context;
        // Each persistenceKey gets its own private preference file.
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        // The flag is computed once here; later changes to the preference or metadata are not seen
        // by this instance.
        this.dataCollectionEnabled = readDataCollectionEnabled();
    }

    private boolean readDataCollectionEnabled() {
        // A stored preference wins over the manifest; the default true passed to getBoolean is
        // never used because the key is known to be present.
        if (this.preferences.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
            return this.preferences.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    // The key must be present, because Bundle.getBoolean returns false for a
                    // missing key rather than the default true.
                    if (metaData != null && metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
                        return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // With no preference, no metadata entry, or NameNotFoundException, collection defaults to
        // on.
        return true;
    }
}
