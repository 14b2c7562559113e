/*
 * Plain JUnit tests of the plugin side. They cover the config fetch into the cache against a local
 * AdServer, DataLoader parsing for each ad type, its null answers on bad input, delayed execution,
 * and the errors an AdController reports before AdManager.init. The tests share the PluginManager
 * singleton, so cache contents persist from one test to the next in a run.
 */
package com.dorvalor.plugin;

import static org.junit.Assert.*;

import com.dorvalor.plugin.cache.AdCache;
import com.dorvalor.plugin.core.listener.ConfigTask;
import com.dorvalor.plugin.core.manager.PluginManager;
import com.dorvalor.plugin.core.model.AdItem;
import com.dorvalor.plugin.core.model.AdResult;
import com.dorvalor.plugin.util.DataLoader;
import com.dorvalor.plugin.util.executor.TaskExecutor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobi.oneway.export.Recorder;
import mobi.oneway.export.ad.AdController;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.server.AdServer;

import org.junit.Test;

public class PluginTest {
    /**
     * Turns DataLoader's callback into a blocking call. The one-slot array carries the answer out
     * of the anonymous class, and the latch waits up to five seconds, failing the test if no
     * callback arrives. A null return therefore means the loader itself answered null.
     */
    private static AdResult load(AdCache cache, String key) throws InterruptedException {
        final AdResult[] result = new AdResult[1];
        final CountDownLatch done = new CountDownLatch(1);
        DataLoader.load(cache, key, "app-1", new DataLoader.Callback() {
            @Override
            public void onResult(AdResult answer) {
                result[0] = answer;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void initFillsCacheForEachAdTypeAndKeepsItWhenServerIsDown() throws Exception {
        AdServer server = new AdServer();
        AdCache cache = PluginManager.getInstance().getCache();
        PluginManager.getInstance().init();
        // Polls up to 100 times at 50 ms, about five seconds in all, until at least six items are
        // cached, then stops the server so the later fetch fails.
        for (int i = 0; i < 100 && cache.getItems().size() < 6; i++) {
            Thread.sleep(50);
        }
        server.stop();
        // Each key selects an ad type, and each assertion checks a field that only that type's
        // parser sets; for example, key 29 holds the rewarded entry with a reward of 50.
        assertEquals("int.png", load(cache, "8").imageUrl);
        assertEquals("vid.mp4", load(cache, "6").videoUrl);
        assertEquals(50, load(cache, "29").rewardAmount);
        assertEquals("splash.png", load(cache, "15").imageUrl);
        assertEquals("ban.html", load(cache, "2").clickUrl);
        assertEquals("app-1", load(cache, "28").appKey);

        // Runs the fetch again with the server down; the failed request must leave the earlier
        // cached items in place.
        new ConfigTask().run();
        assertTrue(cache.getItems().get("29").data.contains("Gem Pack"));
    }

    @Test
    public void loadAnswersNullForEachMissingOrBadInput() throws Exception {
        assertNull(load(null, "8"));
        AdCache cache = new AdCache();
        assertNull(load(cache, "8"));
        // Cases: an empty item, malformed JSON, an entry missing a required field, and a key not
        // used above. Each must give null.
        String[][] items = {{"6", ""}, {"29", "{bad"}, {"15", "{\"id\":\"s\"}"}, {"99", "{\"id\":\"s\",\"imageUrl\":\"i\"}"}};
        for (String[] item : items) {
            cache.getItems().put(item[0], new AdItem(item[1]));
            assertNull(item[0], load(cache, item[0]));
        }
    }

    @Test
    public void runsTaskAfterItsDelay() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // Timing starts before scheduling, so the elapsed time must be at least the 300 ms delay.
        long start = System.currentTimeMillis();
        TaskExecutor.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        }, 300);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 300);
    }

    @Test
    public void loadAndShowBeforeAdManagerInitReportErrors() {
        Recorder recorder = new Recorder();
        AdController ad = new AdController(AdType.rewarded, "early");
        ad.setListener(recorder);
        ad.load();
        ad.show(null, recorder);
        assertEquals("[LOAD_ERROR rewarded loadAd failed, INITIALIZE_FAILED rewarded init failed]", recorder.events.toString());
    }
}
