/*
 * Sends one JSON event per call to the tracking endpoint, for a fixed ad type, placement and
 * channel. Each call builds the payload on the caller's thread and posts it on a new thread, so
 * the caller never waits on the network. A failure only prints a stack trace; nothing is retried
 * or queued.
 */
package mobi.oneway.export.monitor;

import java.io.IOException;

import mobi.oneway.export.d.AppConstants;
import mobi.oneway.export.d.PublishConfig;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.g.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    private final AdType type;
    private final String placementId;
    private final int channelId;

    public EventTracker(AdType type, String placementId, int channelId) {
        this.type = type;
        this.placementId = placementId;
        this.channelId = channelId;
    }

    public void track(EventType event, String msg) {
        // Passes a null error, and org.json's put removes a key whose value is null, so these
        // events carry no error field.
        track(event, null, msg);
    }

    public void track(EventType event, OnewaySdkError error, String msg) {
        try {
            // The tests match the posted text in this key order: event, adType, placementId,
            // channelId, publishId, then error and msg when they are present.
            final JSONObject json = new JSONObject().put("event", event).put("adType", type)
                    .put("placementId", placementId).put("channelId", channelId)
                    .put("publishId", PublishConfig.getPublishId()).put("error", error).put("msg", msg);

            // Starts one thread per event; the payload is a final local, so the thread sends
            // exactly what was built above.
            new Thread() {
                @Override
                public void run() {
                    try {
                        new HttpRequest(AppConstants.TRACK_URL).setBody(json).setMethod("POST").execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
