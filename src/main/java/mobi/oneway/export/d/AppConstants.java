/*
 * Shared string constants: directory names, a jar name, two class names and three endpoint URLs.
 */
package mobi.oneway.export.d;

public class AppConstants {
    public static final String PLUGIN_DIR = "plugin";
    public static final String OPT_DIR = "opt";
    public static final String JAR_NAME = "OnewaySdk2.4.2.jar";
    public static final String AD_SHOW_ACTIVITY = "mobi.oneway.sdk.AdShowActivity";
    public static final String AD_CLASS = "mobi.oneway.sdk.OnewayAd";

    /**
     * Each URL is read once at class load from a system property, falling back to the default when
     * unset.
     */
    public static final String CONFIG_URL = System.getProperty("oneway.configUrl", "https://ads.adnetwork.example/v2/sdkConfig");
    public static final String TRACK_URL = System.getProperty("oneway.trackUrl", "https://track.adnetwork.example/sdkEvent");
    public static final String DIAGNOSIS_URL = System.getProperty("oneway.diagnosisUrl", "https://ads.adnetwork.example/diagnosis");
}
