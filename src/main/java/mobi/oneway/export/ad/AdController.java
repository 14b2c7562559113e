/*
 * Serves one placement and passes each ad operation to every channel that AdManager lists for the
 * ad type. load and show reset placement state in AdManager before calling the channels. show
 * first checks that at least one channel is available. Failures reach the stored listener through
 * notifyError. The listener is held as an Object and cast to the interface that matches adType, so
 * callers must pass the listener type for that ad type. release clears the listener and releases
 * every channel.
 */
package mobi.oneway.export.ad;

import android.app.Activity;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.channel.AdChannel;
import mobi.oneway.export.channel.AdManager;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdController{

    /**
     * Set by show or setListener and cleared by release; notifyError stays silent while it is
     * null.
     */
    private Object listener;
    private String placementId;
    private AdType adType;

    public AdController(AdType adType, String placementId) {
        this.placementId = placementId;
        this.adType = adType;
    }

    /**
     * load ad resource
     * 加载资源
     */
    public void load()
    {
        // The load state goes to false before any channel is asked to load.
        AdManager.setLoadState(placementId,false);

        List<AdChannel> channels = AdManager.getChannels(adType);

        // load never sets a listener, so this error reaches someone only if show or setListener
        // already stored one.
        if (channels == null) {
            notifyError(OnewaySdkError.LOAD_ERROR,adType.name()+ " loadAd failed");
            return;
        }

        for (AdChannel channel : channels) {
            channel.loadAd(adType,placementId);
        }
    }

    /**
     * show ad in activity
     * 在Activity显示广告
     */
    public void show(Activity activity, Object listener) {
        // Stored before any check so the notifyError calls below can reach this listener.
        this.listener = listener;
        AdManager.setShowState(placementId, false);

        List<AdChannel> channels = AdManager.getChannels(adType);

        if (channels == null) {
            notifyError(OnewaySdkError.INITIALIZE_FAILED,adType.name()+" init failed");
            return;
        }
        // One available channel is enough for show to go ahead.
        boolean available = false;
        for (AdChannel channel : channels) {
            if (channel.isAvailable(adType)) {
                available = true;
                break;
            }
        }

        if (!available) {
            notifyError(OnewaySdkError.CAMPAIGN_NO_FILL,adType.name()+" is empty");
            return;
        }

        // Every channel gets the show call, not only the available ones. Passing a listener of the
        // wrong type for adType throws ClassCastException at the cast. Ad types without a case are
        // skipped.
        for (AdChannel channel : channels) {
            switch (adType) {
                case interactive:
                    channel.showInteractiveAd(activity,placementId,(OWInteractiveAdListener) listener);
                    break;
                case interstitial:
                    channel.showInterstitialAd(activity,placementId,(OWInterstitialAdListener) listener);
                    break;
                case rewarded:
                    channel.showRewardedAd(activity,placementId,(OWRewardedAdListener) listener);
                    break;
                case interstitialimage:
                    channel.showInterstitialImageAd(activity,placementId,(OWInterstitialImageAdListener) listener);
                    break;

            }
        }
    }

    /**
     * Rewarded, interstitial and interstitialimage listeners are reached through the shared
     * AdMonitor interface. Interactive listeners use their own interface. Other ad types are
     * ignored.
     */
    private void notifyError(OnewaySdkError error,String msg)
    {
        if(listener == null)
        {
            return;
        }

        switch (adType) {
            case rewarded:
            case interstitial:
            case interstitialimage:
                ((AdMonitor) listener).onSdkError(error,msg);
                break;
            case interactive:
                ((OWInteractiveAdListener) listener).onSdkError(error,msg);
                break;
        }
    }

    public void showWithExtra(Activity context, String extra) {

        // Unlike show, a null extra is replaced by "", only the first ready channel shows, and
        // failures are not reported to the listener.
        if(extra == null)
        {
            extra = "";
        }
        List<AdChannel> channels = AdManager.getChannels(adType);

        if (channels == null) {
            return;
        }

        for (AdChannel channel : channels) {
            if (channel.isReady(adType,placementId)) {
                channel.showWithExtra(adType,context,placementId,extra);
                break;
            }
        }
    }

    public void setListener(Object listener)
    {
        List<AdChannel> channels = AdManager.getChannels(adType);

        // The listener is stored even when there are no channels, so a later notifyError can still
        // use it.
        this.listener = listener;
        if(channels == null)
        {
            return;
        }

        for (AdChannel channel : channels) {
            switch (adType) {
                case interactive:
                    channel.setInteractiveListener(placementId,(OWInteractiveAdListener) listener);
                    break;
                case interstitial:
                    channel.setInterstitialListener(placementId,(OWInterstitialAdListener) listener);
                    break;
                case rewarded:
                    channel.setRewardedListener(placementId,(OWRewardedAdListener) listener);
                    break;
                case interstitialimage:
                    channel.setInterstitialImageListener(placementId,(OWInterstitialImageAdListener) listener);
                    break;
            }
        }
    }

    /**
     * Whether the ad is already available to be shown
     */
    public boolean isReady() {

        List<AdChannel> channels = AdManager.getChannels(adType);

        if (channels == null) {
            return false;
        }
        // True as soon as any channel reports the placement ready.
        for (AdChannel channel : channels) {
            if (channel.isReady(adType,placementId)) {
                return true;
            }
        }

        return false;
    }

    public void release(){

        // Cleared first, so an error after release goes to no one.
        listener = null;

        List<AdChannel> channels = AdManager.getChannels(adType);

        if (channels == null) {
            return;
        }
        for (AdChannel channel : channels) {
            channel.release(adType,placementId);
        }

    }
}
