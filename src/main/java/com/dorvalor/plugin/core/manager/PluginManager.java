/*
 * Process-wide singleton that owns the ad item cache and the last fetched JSON config. init
 * schedules a ConfigTask on the TaskExecutor, and that task calls requestConfig on a worker
 * thread. requestConfig fetches and stores the config, then reports start and either success or
 * failure to its callback. applyConfig copies each top-level config key into the cache as an
 * AdItem, and DataLoader later reads those items.
 */
package com.dorvalor.plugin.core.manager;

import com.dorvalor.plugin.cache.AdCache;
import com.dorvalor.plugin.core.callback.AdCallback;
import com.dorvalor.plugin.core.listener.ConfigTask;
import com.dorvalor.plugin.core.model.AdItem;
import com.dorvalor.plugin.util.executor.TaskExecutor;

import java.io.IOException;
import java.util.Iterator;

import mobi.oneway.export.d.AppConstants;
import mobi.oneway.export.g.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginManager {
    private static PluginManager instance = null;
    private final AdCache cache = new AdCache();
    /**
     * Volatile because the executor thread writes it while other threads read it through
     * getConfig.
     */
    private volatile JSONObject config = null;

    private PluginManager() {

    }

    public static synchronized PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }

        return instance;
    }

    public void init() {
        TaskExecutor.getInstance().execute(new ConfigTask());
    }

    /**
     * Runs synchronously on the caller's thread. If the network call or the parse fails, the
     * previous config is kept and only onFail follows onStart.
     */
    public void requestConfig(AdCallback callback) {
        callback.onStart();
        try {
            config = new JSONObject(new HttpRequest(AppConstants.CONFIG_URL).execute());
        } catch (IOException | JSONException e) {
            callback.onFail();
            return;
        }
        callback.onSuccess(config);
    }

    public JSONObject getConfig() {
        return config;
    }

    /**
     * Only adds or replaces cache entries, so keys missing from a new config stay cached. A null
     * config leaves the cache unchanged. For an input like {"29":{...}}, entry "29" gets the
     * nested object's JSON text as its data.
     */
    public void applyConfig(JSONObject config) {
        if (config == null) {
            return;
        }

        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            cache.getItems().put(key, new AdItem(config.optString(key)));
        }
    }

    public AdCache getCache() {
        return cache;
    }
}
