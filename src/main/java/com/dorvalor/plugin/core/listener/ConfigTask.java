/*
 * Runnable that fetches the config on whichever thread runs it, and hands a ConfigCallback bound
 * to this task to receive the outcome.
 */
package com.dorvalor.plugin.core.listener;

import com.dorvalor.plugin.core.manager.PluginManager;

public final class ConfigTask implements Runnable {

    @Override
    public final void run() {
        PluginManager.getInstance().requestConfig(new ConfigCallback(this));
    }
}
