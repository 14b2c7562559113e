package com.dorvalor.plugin.core.listener;

import com.dorvalor.plugin.core.manager.PluginManager;

public final class AClosure1 implements Runnable {

    @Override
    public final void run() {
        PluginManager.getInstance().requestConfig(new AClosure1x1(this));
    }
}
