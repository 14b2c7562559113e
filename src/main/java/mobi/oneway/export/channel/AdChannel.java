/*
 * Contract that each ad channel implements behind AdManager. A channel loads a placement, says
 * whether a type or a placement is ready, shows an ad with a type-specific listener, can register
 * listeners ahead of time, releases a placement and sets the mute state. Placement ids key both
 * the listeners and the loaded ads.
 */
package mobi.oneway.export.channel;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.AdType;

public interface AdChannel {
    void loadAd(AdType adType, String placementId);
    /**
     * In OnewayChannel this is true when any placement is currently loaded as this type.
     */
    boolean isAvailable(AdType adType);
    boolean isReady(AdType adType, String placementId);
    void showInteractiveAd(Activity activity, String placementId, OWInteractiveAdListener listener);
    void showInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener);
    void showRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener);
    void showInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener);
    /**
     * In OnewayChannel a show only goes ahead when the placement is loaded as this exact type, and
     * the extra comes back as the finish callback's last argument.
     */
    void showWithExtra(AdType adType, Activity activity, String placementId, String extra);
    void setInteractiveListener(String placementId, OWInteractiveAdListener listener);
    void setInterstitialListener(String placementId, OWInterstitialAdListener listener);
    void setRewardedListener(String placementId, OWRewardedAdListener listener);
    void setInterstitialImageListener(String placementId, OWInterstitialImageAdListener listener);
    void release(AdType adType, String placementId);
    void setMuted(boolean muted);
}
