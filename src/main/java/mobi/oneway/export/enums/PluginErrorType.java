/*
 * Error kinds for diagnosis reports; the name is sent as the report's type field, for example
 * RUNTIME_ERROR.
 */
package mobi.oneway.export.enums;

public enum PluginErrorType {
    LOAD_ERROR, RUNTIME_ERROR
}
