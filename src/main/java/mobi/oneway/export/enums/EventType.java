/*
 * Event names sent by EventTracker; the names go into the event JSON exactly as written.
 */
package mobi.oneway.export.enums;

public enum EventType {
    ready, show, close, end, click, adFail
}
