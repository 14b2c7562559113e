/*
 * Builds a video result from JSON. Only id and videoUrl are read, and both are required, so a
 * missing one throws JSONException.
 */
package com.dorvalor.plugin.core.parser;

import com.dorvalor.plugin.core.model.AdItem;
import com.dorvalor.plugin.core.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoParser {

    public static AdResult parse(JSONObject json, AdItem item, String appKey) throws JSONException {
        AdResult result = new AdResult(json.getString("id"), appKey);
        result.videoUrl = json.getString("videoUrl");
        return result;
    }
}
