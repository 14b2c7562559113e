/*
 * Builds a rewarded result from JSON. id, title and videoUrl must be present, and rewardAmount
 * must be an int or a string that parses as one; otherwise a JSONException is thrown.
 */
package com.dorvalor.plugin.core.parser;

import com.dorvalor.plugin.core.model.AdItem;
import com.dorvalor.plugin.core.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardParser {

    public static AdResult parse(JSONObject json, AdItem item, String appKey) throws JSONException {
        AdResult result = new AdResult(json.getString("id"), appKey);
        result.title = json.getString("title");
        result.videoUrl = json.getString("videoUrl");
        result.rewardAmount = json.getInt("rewardAmount");
        return result;
    }
}
