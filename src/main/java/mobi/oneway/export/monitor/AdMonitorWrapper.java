/*
 * Wraps an AdMonitor: each callback records an event through the inherited eventTracker, then
 * passes it to the wrapped listener. The ready and error callbacks first update state through
 * markReady or markFailed. They pass on only when shouldNotifyReady or shouldNotifyError allows
 * it. onAdShow also resets the placement's show state in AdManager.
 */
package mobi.oneway.export.monitor;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.channel.AdManager;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdMonitorWrapper extends BaseAdMonitor implements AdMonitor {
    private AdMonitor listener;
    public AdMonitorWrapper(AdMonitor listener, AdType type, String placementId, int channelId) {
        super(type,placementId,channelId);
        this.listener = listener;
    }

    @Override
    public void onAdReady() {
        // The ready state is recorded before the event is tracked and before the notification gate
        // is checked.
        markReady();

        eventTracker.track(EventType.ready, null);
        if(shouldNotifyReady())
            listener.onAdReady();
    }

    @Override
    public void onAdShow(String codePositionId) {
        eventTracker.track(EventType.show, null);
        // The show state is reset before the listener hears of the show; passing on is skipped
        // when there is no listener.
        AdManager.setShowState(placementId, false);
        if (listener != null) {
            listener.onAdShow(codePositionId);
        }
    }

    @Override
    public void onAdClose(String codePositionId, OnewayAdCloseType onewayAdCloseType) {
        eventTracker.track(EventType.close, null);
        listener.onAdClose(codePositionId,onewayAdCloseType);
    }

    @Override
    public void onAdFinish(String codePositionId, OnewayAdCloseType onewayAdCloseType, String appkey) {
        eventTracker.track(EventType.end, null);
        listener.onAdFinish(codePositionId,onewayAdCloseType,appkey);
    }

    @Override
    public void onAdClick(String codePositionId) {
        eventTracker.track(EventType.click, null);
        listener.onAdClick(codePositionId);
    }

    @Override
    public void onSdkError(OnewaySdkError sdkError, String msg) {
        // The failed state is recorded first, then the error code and message are tracked together
        // before the gate decides whether to pass them on.
        markFailed();
        eventTracker.track(EventType.adFail, sdkError, msg);
        if(shouldNotifyError())
            listener.onSdkError(sdkError,msg);
    }

}
