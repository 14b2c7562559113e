/*
 * How an ad ended, passed to the close and finish callbacks; OnewayChannel always reports
 * COMPLETED.
 */
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    ERROR, COMPLETED, SKIPPED
}
