/*
 * Static lookups of app and OS details, each cached in a static field after the first successful
 * read so later calls skip the package manager or settings query. Empty strings and zero serve as
 * the "not loaded yet" markers. A value that really is empty is therefore queried again on every
 * call. Lookups that throw return a fallback without caching it.
 */
package com.dorvalor.plugin.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public final class DeviceInfo {

    private static String osRelease = "";
    private static String sdkVersion = "";
    private static String packageName = "";
    private static String versionName = "";
    private static int versionCode = 0;
    private static String androidId = "";

    private DeviceInfo() {

    }

    public static int getVersionCode(Context context) {
        // Zero marks an unread value. On failure the method returns -1 but leaves the field at 0,
        // so the next call tries again.
        if(versionCode == 0){
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                return versionCode;
            } catch (Exception exception) {
                exception.printStackTrace();
                return -1;
            }
        }

        return versionCode;
    }

    public static String getVersionName(Context context) {
        try {
            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            } else {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return versionName;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }

    }

    public static String getPackageName(Context context) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            } else {
                // Read from the PackageInfo of the context's own package. An exception returns ""
                // and leaves the field empty for a retry.
                packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
                return packageName;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }

    }


    public static String getSdkVersion() {
        if (TextUtils.isEmpty(sdkVersion)) {
            // SDK_INT is cached as its decimal string; for example, 30 becomes "30".
            sdkVersion = String.valueOf(getSdkInt());
        }
        return sdkVersion;
    }

    public static String getOsRelease() {
        if (TextUtils.isEmpty(osRelease)) {
            osRelease = Build.VERSION.RELEASE;
        }
        return osRelease;
    }

    private static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAndroidId(Context context) {
        try {
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                // Settings may return null; mapping it to "" keeps the method from ever returning
                // null.
                if (androidId == null) {
                    androidId = "";
                }
            }
        } catch (Exception e) {
            androidId = "";
        }

        return androidId;
    }

}
