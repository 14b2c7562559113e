/*
 * Process-wide debug flag, false until setDebugMode changes it; unsynchronized static field.
 */
package mobi.oneway.export.d;

public class DebugSwitch {
    private static boolean debugMode = false;

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }
}
