/*
 * Callback contracts that apps implement to follow an ad's life. The monitor interface covers
 * ready, show, close, finish with a close type and app key, click, and SDK error. The rewarded,
 * interstitial and image-interstitial listeners reuse it unchanged, so one class can serve several
 * of them. The interactive listener is a separate, smaller contract with no finish, no click and
 * no close type.
 */
package mobi.oneway.export;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface AdListener {

    interface AdMonitor {
        void onAdReady();
        void onAdShow(String codePositionId);
        void onAdClose(String codePositionId, OnewayAdCloseType onewayAdCloseType);
        /**
         * OnewayChannel passes the extra string given to show as this third argument.
         */
        void onAdFinish(String codePositionId, OnewayAdCloseType onewayAdCloseType, String appkey);
        void onAdClick(String codePositionId);
        void onSdkError(OnewaySdkError sdkError, String msg);
    }

    interface OWRewardedAdListener extends AdMonitor {
    }

    interface OWInterstitialAdListener extends AdMonitor {
    }

    interface OWInterstitialImageAdListener extends AdMonitor {
    }

    interface OWInteractiveAdListener {
        void onAdReady();
        void onAdShow(String codePositionId);
        void onAdClose(String codePositionId);
        void onSdkError(OnewaySdkError sdkError, String msg);
    }
}
