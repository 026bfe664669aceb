/*
 * Process-wide in-memory store: saveConfig files each server JSON object under its app_id, and
 * getPlatformData looks up one ad type inside that object and turns it into an AdConfig.
 */
package com.elvatix.adunion.config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each app's config, as the server sent it, under its app_id.
 */
class PlatformDataProvider {

    /**
     * Plain HashMap with no locking; a later save with the same app_id replaces the earlier
     * object.
     */
    private static final Map<String, JSONObject> CONFIGS = new HashMap<String, JSONObject>();

    static void saveConfig(JSONObject data) {
        // A missing app_id makes optString return the empty string, so all such configs share one
        // key.
        CONFIGS.put(data.optString("app_id"), data);
    }

    /**
     * The app's entry for the ad type, or null when the app or the type is unknown.
     */
    static AdConfig getPlatformData(String appId, String type) {
        JSONObject config = CONFIGS.get(appId);
        JSONObject position = config == null ? null : config.optJSONObject(type);
        if (position == null) {
            return null;
        }
        // Missing inner ids come back as empty strings, not null.
        return new AdConfig(position.optString("app_id"), position.optString("position_id"));
    }
}
