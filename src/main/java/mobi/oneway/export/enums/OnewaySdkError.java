/*
 * Error kinds passed to onSdkError and included in tracked events.
 */
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    LOAD_ERROR, INITIALIZE_FAILED, CAMPAIGN_NO_FILL
}
