/*
 * Caches the app's package name and the device IMEI at init for later use. Reading the device id
 * can fail without phone permission or without a telephony service, so any exception or null
 * result leaves the IMEI blank instead of failing init.
 */
package mobi.oneway.export.h;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    private static String bundleId = "";
    private static String imei = "";

    public static void init(Context context) {
        bundleId = context.getPackageName();
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            imei = id == null ? "" : id;
        } catch (Exception e) {
            imei = "";
        }
    }

    public static String getBundleId() {
        return bundleId;
    }

    public static String getImei() {
        return imei;
    }
}
