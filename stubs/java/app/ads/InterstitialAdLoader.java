// Stand-in for the ad service's interstitial holder: no ad is loaded here, so interstitialAd stays
// null and no screen shows one.
package app.ads;

import android.app.Activity;

public final class InterstitialAdLoader {
    public static Interstitial interstitialAd;

    /** A loaded interstitial; show puts it over the activity. */
    public interface Interstitial {
        void show(Activity activity);
    }
}
