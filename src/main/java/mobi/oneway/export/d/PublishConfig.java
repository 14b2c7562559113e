/*
 * Holds the publish id set by AdManager.init, and EventTracker attaches it to every event it
 * sends.
 */
package mobi.oneway.export.d;

public class PublishConfig {
    private static String publishId = "";

    public static void setPublishId(String id) {
        publishId = id;
    }

    public static String getPublishId() {
        return publishId;
    }
}
