/*
 * Holds cached ad items keyed by string. Callers get the map itself and read and write it
 * directly.
 */
package com.dorvalor.plugin.cache;

import com.dorvalor.plugin.core.model.AdItem;

import java.util.concurrent.ConcurrentHashMap;

public class AdCache {
    private final ConcurrentHashMap<String, AdItem> items = new ConcurrentHashMap<>();

    public ConcurrentHashMap<String, AdItem> getItems() {
        return items;
    }
}
