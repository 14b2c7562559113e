/*
 * Builds an error report as JSON and posts it to the diagnosis endpoint on a new background
 * thread. reportError assembles the payload from the error type, stack text, publish and bundle
 * ids, and device details, then starts a DiagnosisReporter whose run sends it.
 */
package mobi.oneway.export.e;

import android.os.Build;

import java.io.IOException;

import mobi.oneway.export.d.AppConstants;
import mobi.oneway.export.d.PublishConfig;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.g.HttpRequest;
import mobi.oneway.export.h.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisReporter extends Thread {
    private JSONObject payload;

    public DiagnosisReporter(JSONObject json) {
        payload = json;
    }

    /**
     * The report nests app fields under "zc" and device fields under "zm"; a JSONException aborts
     * the report before any thread starts, only printing the trace.
     */
    public static void reportError(PluginErrorType type, String stack) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("name", "Error");
            json.put("stack", stack);

            JSONObject zc = new JSONObject();
            zc.put("publishId", PublishConfig.getPublishId());
            zc.put("bundleId", DeviceInfo.getBundleId());
            zc.put("sdkVersion", "2.4.2");
            zc.put("platform", "android");

            JSONObject zm = new JSONObject();
            zm.put("apiLevel", Build.VERSION.SDK_INT);
            zm.put("imei", DeviceInfo.getImei());
            zm.put("deviceMake", Build.BRAND);
            zm.put("deviceModel", Build.MODEL);
            zm.put("osVersion", Build.VERSION.RELEASE);

            json.put("zc", zc);
            json.put("zm", zm);

            new DiagnosisReporter(json).start();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // Network failures surface as IOException and are printed, not retried or rethrown.
            new HttpRequest(AppConstants.DIAGNOSIS_URL)
                    .setBody(payload)
                    .setMethod("POST")
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
