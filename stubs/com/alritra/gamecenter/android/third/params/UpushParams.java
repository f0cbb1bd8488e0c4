/*
 * Stand-in for the push SDK's vendor channel credentials: keeps each key and secret pair.
 */
package com.alritra.gamecenter.android.third.params;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpushParams {
    private final Map<String, String> channels = new LinkedHashMap<>();

    public UpushParams addUpush(String key, String secret) {
        channels.put("umeng", key + "/" + secret);
        return this;
    }

    public UpushParams addOppoPush(String key, String secret) {
        channels.put("oppo", key + "/" + secret);
        return this;
    }

    public UpushParams addXiaoMiPush(String appId, String key) {
        channels.put("xiaomi", appId + "/" + key);
        return this;
    }

    @Override
    public String toString() {
        return channels.toString();
    }
}
