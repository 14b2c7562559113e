/* Stand-in for the Oneway ad SDK (OnewaySdk2.4.2.jar), not rebuilt: a load fills at once, a show ends
   at once, mute is a flag. */
package mobi.oneway.sdk;

import android.app.Activity;

public class OnewayAd {
    public static boolean muted = false;

    public interface Listener {
        void onReady(String placementId);
        void onShown(String placementId, String extra);
    }

    public static void load(String placementId, Listener listener) {
        listener.onReady(placementId);
    }

    public static void show(Activity activity, String placementId, String extra, Listener listener) {
        listener.onShown(placementId, extra);
    }

    public static void setMuted(boolean value) {
        muted = value;
    }
}
