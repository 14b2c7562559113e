/*
 * Loads one cached ad entry on a background thread and turns its JSON payload into an AdResult,
 * choosing the parser from the lookup key. load returns at once, and the outcome arrives through
 * Callback.onResult. With a null cache the callback runs on the calling thread; otherwise it runs
 * on a TaskExecutor pool thread. Every failure path hands the callback null rather than throwing,
 * provided a callback was given.
 */
package com.dorvalor.plugin.util;

import android.text.TextUtils;

import com.dorvalor.plugin.cache.AdCache;
import com.dorvalor.plugin.core.model.AdItem;
import com.dorvalor.plugin.core.model.AdResult;
import com.dorvalor.plugin.core.parser.BannerParser;
import com.dorvalor.plugin.core.parser.InterstitialParser;
import com.dorvalor.plugin.core.parser.NativeParser;
import com.dorvalor.plugin.core.parser.RewardParser;
import com.dorvalor.plugin.core.parser.SplashParser;
import com.dorvalor.plugin.core.parser.VideoParser;
import com.dorvalor.plugin.util.executor.TaskExecutor;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DataLoader {
    public static final String TAG = DataLoader.class.getSimpleName();

    public interface Callback {
        void onResult(AdResult result);
    }

    /**
     * A null callback is allowed: the work still runs, and its result is dropped. The key both
     * picks the cache entry and picks the parser.
     */
    public static void load(final AdCache cache, final String key, final String appKey, final Callback callback) {
        if (cache == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                AdResult result = null;

                try {

                    ConcurrentHashMap<String, AdItem> map = cache.getItems();
                    if (map == null) {
                        if (callback != null) {
                            callback.onResult(null);
                        }

                        return;
                    }

                    AdItem item = map.get(key);

                    // A missing entry becomes an empty string, so the single isEmpty check below
                    // covers both an absent item and an item with empty data.
                    String dataJson = item != null ? item.data : "";

                    if (TextUtils.isEmpty(dataJson)) {
                        if (callback != null) {
                            callback.onResult(null);
                        }

                        return;
                    }

                    JSONObject jsonObject = new JSONObject(dataJson);

                    // Only the six listed keys have parsers; any other key, e.g. "3", falls
                    // through with result still null. The banner parser is the only one not given
                    // the cached item.
                    switch (key) {
                        case "8":
                            result = InterstitialParser.parse(jsonObject, item, appKey);
                            break;
                        case "6":
                            result = VideoParser.parse(jsonObject, item, appKey);
                            break;
                        case "29":
                            result = RewardParser.parse(jsonObject, item, appKey);
                            break;
                        case "15":
                            result = SplashParser.parse(jsonObject, item, appKey);
                            break;
                        case "2":
                            result = BannerParser.parse(jsonObject, appKey);
                            break;
                        case "28":
                            result = NativeParser.parse(jsonObject, item, appKey);
                            break;
                    }

                } catch (Throwable e) {
                }


                // Reached after a successful parse, an unknown key or a swallowed exception. A
                // JSON syntax error, for example, leaves result null here.
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });

    }
}
