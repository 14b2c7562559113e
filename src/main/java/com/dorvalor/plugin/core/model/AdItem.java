/*
 * Wraps one cached config value as raw text, which a type-specific parser later turns into an
 * AdResult.
 */
package com.dorvalor.plugin.core.model;

public class AdItem {
    public String data;

    public AdItem(String data) {
        this.data = data;
    }
}
