/*
 * Demo activity that sets the SDK up when it is created. It initializes the ad channel and starts
 * the plugin config fetch, mutes ads globally, then loads and at once shows a rewarded placement,
 * using one Recorder as both the load and the show listener. After a delay it asks DataLoader to
 * build results for two cached keys, which report to the same Recorder.
 */
package mobi.oneway.example;

import android.app.Activity;
import android.os.Bundle;

import com.dorvalor.plugin.core.manager.PluginManager;
import com.dorvalor.plugin.util.DataLoader;
import com.dorvalor.plugin.util.executor.TaskExecutor;

import mobi.oneway.export.Recorder;
import mobi.oneway.export.ad.AdController;
import mobi.oneway.export.channel.AdManager;
import mobi.oneway.export.control.GlobalAdControl;
import mobi.oneway.export.enums.AdType;

public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before load and show: before init the channel list is null, and the
        // plugin tests show that load and show then report errors.
        AdManager.init(this, "demo-publish-id");
        PluginManager.getInstance().init();
        GlobalAdControl.setMuted(true);

        final Recorder listener = new Recorder();
        AdController ad = new AdController(AdType.rewarded, "demo-reward");
        ad.setListener(listener);
        ad.load();
        ad.show(this, listener);

        // The lookups are delayed by 1000 ms so that the config fetch started by init has time to
        // fill the cache they read.
        TaskExecutor.getInstance().executeDelayed(new Runnable() {
            @Override
            public void run() {
                DataLoader.load(PluginManager.getInstance().getCache(), "29", "demo-app-key", listener);
                DataLoader.load(PluginManager.getInstance().getCache(), "28", "demo-app-key", listener);
            }
        }, 1000);
    }
}
