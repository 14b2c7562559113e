/*
 * Holds a config task and, when the request succeeds or fails, reapplies the plugin manager's
 * current config through PluginManager.applyConfig; onStart does nothing.
 */
package com.dorvalor.plugin.core.listener;

import com.dorvalor.plugin.core.callback.AdCallback;
import com.dorvalor.plugin.core.manager.PluginManager;

final class ConfigCallback implements AdCallback {
    final ConfigTask task;

    ConfigCallback(ConfigTask task) {
        this.task = task;

    }

    @Override
    public final void onSuccess(Object object) {
        PluginManager.getInstance().applyConfig(PluginManager.getInstance().getConfig());
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFail() {
        PluginManager.getInstance().applyConfig(PluginManager.getInstance().getConfig());
    }
}
