/*
 * Test listener that turns each ad callback and DataLoader result into a short text line, prints
 * it, and appends it to a list that tests compare as a whole. It implements both the rewarded and
 * the interstitial listener, so one instance can serve either kind of AdController. The list is
 * copy-on-write because callbacks can arrive from other threads while a test reads it.
 */
package mobi.oneway.export;

import com.dorvalor.plugin.core.model.AdResult;
import com.dorvalor.plugin.util.DataLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class Recorder implements OWRewardedAdListener, OWInterstitialAdListener, DataLoader.Callback {
    public final List<String> events = new CopyOnWriteArrayList<>();

    private void record(String event) {
        System.out.println(event);
        events.add(event);
    }

    @Override
    public void onAdReady() {
        record("ready");
    }

    @Override
    public void onAdShow(String id) {
        record("show " + id);
    }

    @Override
    public void onAdClose(String id, OnewayAdCloseType type) {
        record("close " + id);
    }

    @Override
    public void onAdFinish(String id, OnewayAdCloseType type, String extra) {
        // The extra is joined after a space, so an empty extra leaves a trailing space, as in
        // "finish reward-1 ".
        record("finish " + id + " " + extra);
    }

    @Override
    public void onAdClick(String id) {
        record("click " + id);
    }

    @Override
    public void onSdkError(OnewaySdkError error, String msg) {
        // Joins the enum name and the message, for example "LOAD_ERROR none".
        record(error + " " + msg);
    }

    @Override
    public void onResult(AdResult result) {
        // Records only the id and the title; the title is null for ad types whose parser does not
        // set it.
        record("AdResult " + result.id + ": " + result.title);
    }
}
