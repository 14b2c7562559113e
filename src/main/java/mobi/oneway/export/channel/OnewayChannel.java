/*
 * Channel that drives the OnewayAd SDK and turns its callbacks into listener events. loadAd
 * remembers the requested type for each placement; when the SDK reports ready, that type moves
 * into the loaded map, which isReady and isAvailable read. A show registers the listener and calls
 * the SDK only when the placement is loaded as the matching type, and it removes that loaded
 * entry, so one load allows one show. Non-interactive listeners are wrapped in AdMonitorWrapper,
 * while an interactive listener is stored as is.
 */
package mobi.oneway.export.channel;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.monitor.AdMonitorWrapper;
import mobi.oneway.sdk.OnewayAd;

public class OnewayChannel implements AdChannel, OnewayAd.Listener {
    /**
     * Identifies this channel to the monitors; tracked events carry it as channelId 1.
     */
    private static final int CHANNEL_ID = 1;
    /**
     * Holds either an AdMonitor wrapper or a raw interactive listener for each placement; the
     * callbacks tell the two apart with instanceof.
     */
    private final Map<String, Object> listeners = new HashMap<>();
    /**
     * Last type requested for each placement; a later loadAd for the same placement overwrites it.
     */
    private final Map<String, AdType> requested = new HashMap<>();
    /**
     * Placements whose ad is ready, mapped to the type they were loaded as. An entry is removed by
     * a successful show or by release.
     */
    private final Map<String, AdType> loaded = new HashMap<>();

    @Override
    public void loadAd(AdType adType, String placementId) {
        // Recorded before the SDK call because onReady can arrive before load returns, as the
        // tests show, and onReady reads this map.
        requested.put(placementId, adType);
        OnewayAd.load(placementId, this);
    }

    @Override
    public boolean isAvailable(AdType adType) {
        // True if any placement is loaded as this type.
        return loaded.containsValue(adType);
    }

    @Override
    public boolean isReady(AdType adType, String placementId) {
        // Needs both a loaded entry and the same type: a placement loaded as rewarded gives false
        // when asked about interstitial.
        return adType == loaded.get(placementId);
    }

    @Override
    public void showInteractiveAd(Activity activity, String placementId, OWInteractiveAdListener listener) {
        // The listener is registered even when nothing is loaded, so it remains in place for later
        // callbacks on this placement.
        setInteractiveListener(placementId, listener);
        showWithExtra(AdType.interactive, activity, placementId, "");
    }

    @Override
    public void showInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        setInterstitialListener(placementId, listener);
        showWithExtra(AdType.interstitial, activity, placementId, "");
    }

    @Override
    public void showRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        setRewardedListener(placementId, listener);
        showWithExtra(AdType.rewarded, activity, placementId, "");
    }

    @Override
    public void showInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        setInterstitialImageListener(placementId, listener);
        showWithExtra(AdType.interstitialimage, activity, placementId, "");
    }

    @Override
    public void showWithExtra(AdType adType, Activity activity, String placementId, String extra) {
        // The two-argument Map.remove deletes the entry only when the stored type matches. An
        // unloaded placement or a different type therefore makes no SDK call and leaves any loaded
        // ad in place.
        if (loaded.remove(placementId, adType)) {
            OnewayAd.show(activity, placementId, extra, this);
        }
    }

    @Override
    public void setInteractiveListener(String placementId, OWInteractiveAdListener listener) {
        listeners.put(placementId, listener);
    }

    @Override
    public void setInterstitialListener(String placementId, OWInterstitialAdListener listener) {
        // The wrapper binds the listener to this placement, ad type and channel, so it can report
        // events for them.
        listeners.put(placementId, new AdMonitorWrapper(listener, AdType.interstitial, placementId, CHANNEL_ID));
    }

    @Override
    public void setRewardedListener(String placementId, OWRewardedAdListener listener) {
        listeners.put(placementId, new AdMonitorWrapper(listener, AdType.rewarded, placementId, CHANNEL_ID));
    }

    @Override
    public void setInterstitialImageListener(String placementId, OWInterstitialImageAdListener listener) {
        listeners.put(placementId, new AdMonitorWrapper(listener, AdType.interstitialimage, placementId, CHANNEL_ID));
    }

    @Override
    public void release(AdType adType, String placementId) {
        // With both entries gone, a later ready for this placement reaches no listener, and a show
        // does nothing until the next load completes. The requested type stays recorded.
        listeners.remove(placementId);
        loaded.remove(placementId);
    }

    @Override
    public void setMuted(boolean muted) {
        OnewayAd.setMuted(muted);
    }

    @Override
    public void onReady(String placementId) {
        // Copies the requested type into loaded; a ready for a placement that was never requested
        // stores a null type.
        loaded.put(placementId, requested.get(placementId));
        Object listener = listeners.get(placementId);
        // Wrappers implement AdMonitor, and any other non-null value is taken to be an interactive
        // listener. With no listener, the ready is only recorded in loaded.
        if (listener instanceof AdMonitor) {
            ((AdMonitor) listener).onAdReady();
        } else if (listener != null) {
            ((OWInteractiveAdListener) listener).onAdReady();
        }
    }

    @Override
    public void onShown(String placementId, String extra) {
        // The SDK reports a show as already complete, so the whole sequence is replayed at once:
        // show, finish, then close, with a COMPLETED close type. The extra given to show becomes
        // finish's last argument, for example "finish reward-4 bonus".
        Object listener = listeners.get(placementId);
        if (listener instanceof AdMonitor) {
            AdMonitor monitor = (AdMonitor) listener;
            monitor.onAdShow(placementId);
            monitor.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, extra);
            monitor.onAdClose(placementId, OnewayAdCloseType.COMPLETED);
        } else if (listener != null) {
            ((OWInteractiveAdListener) listener).onAdShow(placementId);
            ((OWInteractiveAdListener) listener).onAdClose(placementId);
        }
    }
}
