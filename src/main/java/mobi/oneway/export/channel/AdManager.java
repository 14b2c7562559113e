/*
 * Static registry of ad channels, plus per-placement load and show flags shared by all monitors.
 * init records the publish id and device info and creates the channel list only once; later calls
 * refresh the publish id and device info but keep the same channels. Until init runs, both channel
 * getters return null.
 */
package mobi.oneway.export.channel;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mobi.oneway.export.d.PublishConfig;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.h.DeviceInfo;

public class AdManager {
    private static final Map<String, Boolean> loadStates = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> showStates = new ConcurrentHashMap<>();
    /**
     * Volatile so that readers outside the synchronized init see the list once it is set.
     */
    private static volatile List<AdChannel> channels = null;

    public static synchronized void init(Context context, String publishId) {
        PublishConfig.setPublishId(publishId);
        DeviceInfo.init(context);
        if (channels == null) {
            channels = Collections.singletonList(new OnewayChannel());
        }
    }

    /**
     * Returns the same list whatever the ad type.
     */
    public static List<AdChannel> getChannels(AdType adType) {
        return channels;
    }

    public static List<AdChannel> getAllChannels() {
        return channels;
    }

    public static void setLoadState(String placementId, boolean ready) {
        loadStates.put(placementId, ready);
    }

    /**
     * A placement that was never set counts as not loaded, because a missing entry is not
     * Boolean.TRUE.
     */
    public static boolean getLoadState(String placementId) {
        return Boolean.TRUE.equals(loadStates.get(placementId));
    }

    public static void setShowState(String placementId, boolean shown) {
        showStates.put(placementId, shown);
    }
}
