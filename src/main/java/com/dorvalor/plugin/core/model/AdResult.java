/*
 * Parsed ad built by the parsers. The id and app key are fixed at construction; each parser fills
 * only the fields its ad type uses and leaves the rest null or zero.
 */
package com.dorvalor.plugin.core.model;

public class AdResult {
    public final String id;
    public final String appKey;
    public String title;
    public String imageUrl;
    public String videoUrl;
    public String clickUrl;
    public int rewardAmount;

    public AdResult(String id, String appKey) {
        this.id = id;
        this.appKey = appKey;
    }
}
