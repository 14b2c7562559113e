/*
 * Builds a banner result from JSON. id, imageUrl and clickUrl are all required, so if any is
 * missing getString throws JSONException instead of returning a partial result.
 */
package com.dorvalor.plugin.core.parser;

import com.dorvalor.plugin.core.model.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerParser {

    public static AdResult parse(JSONObject json, String appKey) throws JSONException {
        AdResult result = new AdResult(json.getString("id"), appKey);
        result.imageUrl = json.getString("imageUrl");
        result.clickUrl = json.getString("clickUrl");
        return result;
    }
}
