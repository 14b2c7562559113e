/*
 * Robolectric tests of the export side against one local AdServer shared by the whole class. They
 * cover loading, showing and tracking rewarded ads, show extras, release, no fill, muting, ready
 * and error deduplication in the monitors, diagnosis reports, the plugin context wrapper and
 * device info. AdManager.init runs before each test, so every test sees the channel list and the
 * publish id pub-1. Tests use different placement ids, because the channel and the per-placement
 * flags live in static state.
 */
package mobi.oneway.export;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dorvalor.plugin.util.DeviceInfo;

import mobi.oneway.export.ad.AdController;
import mobi.oneway.export.channel.AdManager;
import mobi.oneway.export.control.GlobalAdControl;
import mobi.oneway.export.e.DiagnosisReporter;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.f.PluginContextWrapper;
import mobi.oneway.export.monitor.AdMonitorWrapper;
import mobi.oneway.sdk.OnewayAd;
import mobi.oneway.server.AdServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private static AdServer server;
    /**
     * Built without running its lifecycle; the tests only need it as a Context and as the activity
     * to show on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final Recorder recorder = new Recorder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void init() {
        AdManager.init(activity, "pub-1");
    }

    private static void assertReceived(String part) throws InterruptedException {
        // Events are posted from background threads, so this polls the server's log up to 100
        // times at 50 ms before asserting that the text is there.
        for (int i = 0; i < 100 && !server.received.toString().contains(part); i++) {
            Thread.sleep(50);
        }
        assertTrue(part, server.received.toString().contains(part));
    }

    private AdController loaded(String placementId) {
        AdController ad = new AdController(AdType.rewarded, placementId);
        ad.setListener(recorder);
        ad.load();
        return ad;
    }

    @Test
    public void loadsShowsAndTracksRewardedAd() throws Exception {
        AdController ad = loaded("reward-1");
        // Ready straight after load, because the SDK reports ready before load returns.
        assertTrue(ad.isReady());
        ad.show(activity, recorder);
        // show passes an empty extra, so the finish entry has a trailing space before the comma.
        assertEquals("[ready, show reward-1, finish reward-1 , close reward-1]", recorder.events.toString());
        for (String event : new String[]{"ready", "show", "end", "close"}) {
            // The show, finish and close callbacks are tracked as show, end and close, after
            // ready. Each event must reach the server with channel id 1 and the publish id set in
            // init.
            assertReceived("/sdkEvent {\"event\":\"" + event + "\",\"adType\":\"rewarded\",\"placementId\":\"reward-1\",\"channelId\":1,\"publishId\":\"pub-1\"");
        }
    }

    @Test
    public void showWithExtraEndsWithExtra() {
        loaded("reward-4").showWithExtra(activity, "bonus");
        assertEquals("[ready, show reward-4, finish reward-4 bonus, close reward-4]", recorder.events.toString());
    }

    @Test
    public void releaseDropsListenerAndAd() {
        AdController ad = loaded("reward-5");
        ad.release();
        assertFalse(ad.isReady());
        ad.load();
        // The second load's ready reaches no listener because release removed it, so only the
        // first ready is recorded.
        assertEquals("[ready]", recorder.events.toString());
    }

    @Test
    public void showWithNothingLoadedIsNoFill() {
        new AdController(AdType.interstitial, "empty").show(activity, recorder);
        // Nothing was loaded, so the show reports no fill instead of calling the SDK.
        assertEquals("[CAMPAIGN_NO_FILL interstitial is empty]", recorder.events.toString());
    }

    @Test
    public void muteReachesChannels() {
        GlobalAdControl.setMuted(true);
        // Reads the SDK's mute field directly, to confirm that GlobalAdControl passed the value on
        // to the channel.
        assertTrue(OnewayAd.muted);
        GlobalAdControl.setMuted(false);
        assertFalse(OnewayAd.muted);
    }

    @Test
    public void readyOncePerLoadAndErrorOnlyWhileNotReady() {
        // Both monitors share one placement and therefore AdManager's load flag. The first error
        // passes because nothing is ready yet, only the first ready passes, and the late error is
        // dropped. A new load then clears the flag, so the next ready passes again.
        AdMonitorWrapper first = new AdMonitorWrapper(recorder, AdType.rewarded, "reward-7", 1);
        AdMonitorWrapper second = new AdMonitorWrapper(recorder, AdType.rewarded, "reward-7", 2);
        second.onSdkError(OnewaySdkError.LOAD_ERROR, "none");
        first.onAdReady();
        second.onAdReady();
        second.onSdkError(OnewaySdkError.LOAD_ERROR, "late");
        new AdController(AdType.rewarded, "reward-7").load();
        second.onAdReady();
        assertEquals("[LOAD_ERROR none, ready, ready]", recorder.events.toString());
    }

    @Test
    public void reportsDiagnosis() throws Exception {
        DiagnosisReporter.reportError(PluginErrorType.RUNTIME_ERROR, "NullPointerException at run");
        // The bundle id is Robolectric's default package name.
        assertReceived("/diagnosis {\"type\":\"RUNTIME_ERROR\",\"name\":\"Error\",\"stack\":\"NullPointerException at run\",\"zc\":{\"publishId\":\"pub-1\",\"bundleId\":\"org.robolectric.default\"");
    }

    @Test
    public void pluginContextShowsItsPackage() {
        // The extra context returns a null package manager, so the last assertion shows that the
        // wrapper answers getPackageManager from that context.
        PluginContextWrapper context = new PluginContextWrapper(activity, "com.plugin", new ContextWrapper(activity) {
            @Override
            public PackageManager getPackageManager() {
                return null;
            }
        });
        assertEquals("com.plugin", context.getPackageName());
        assertEquals("com.plugin", context.getApplicationContext().getPackageName());
        assertEquals("com.plugin", context.getBaseContext().getPackageName());
        assertNull(context.getPackageManager());
    }

    @Test
    public void readsDeviceInfo() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        assertEquals("org.robolectric.default", DeviceInfo.getPackageName(activity));
        // Expects the SDK level Robolectric runs under, returned as a string.
        assertEquals("35", DeviceInfo.getSdkVersion());
        assertEquals("android-1", DeviceInfo.getAndroidId(activity));
    }
}
