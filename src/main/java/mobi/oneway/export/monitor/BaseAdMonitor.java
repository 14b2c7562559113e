/*
 * Shared state for per-placement monitors. It builds an EventTracker for the type, placement and
 * channel, and uses AdManager's global load flag so that ready and error notices are deduplicated
 * across every monitor of a placement.
 */
package mobi.oneway.export.monitor;

import mobi.oneway.export.channel.AdManager;
import mobi.oneway.export.enums.AdType;

public class BaseAdMonitor {
    protected final String placementId;
    protected final EventTracker eventTracker;
    private boolean firstReady;

    public BaseAdMonitor(AdType type, String placementId, int channelId) {
        this.placementId = placementId;
        this.eventTracker = new EventTracker(type, placementId, channelId);
    }

    protected void markReady() {
        // Reads the shared flag before setting it, so only the first monitor to mark the placement
        // ready since the flag was last false gets firstReady true. For example, two monitors of
        // reward-7 marking ready in turn get true and then false.
        firstReady = !AdManager.getLoadState(placementId);
        AdManager.setLoadState(placementId, true);
    }

    protected boolean shouldNotifyReady() {
        return firstReady;
    }

    protected void markFailed() {
        // Clears only this monitor's flag; the shared load flag stays set.
        firstReady = false;
    }

    protected boolean shouldNotifyError() {
        // Errors are reported only while no monitor has marked the placement ready; after that,
        // later errors are dropped.
        return !AdManager.getLoadState(placementId);
    }
}
