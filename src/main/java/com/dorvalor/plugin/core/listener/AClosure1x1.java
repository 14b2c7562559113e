package com.dorvalor.plugin.core.listener;

import com.dorvalor.plugin.core.callback.AdCallback;
import com.dorvalor.plugin.core.manager.PluginManager;

final class AClosure1x1 implements AdCallback {
    final AClosure1 outer;

    AClosure1x1(AClosure1 outer) {
        this.outer = outer;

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
