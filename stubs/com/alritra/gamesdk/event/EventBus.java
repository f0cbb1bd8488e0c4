/*
 * Stand-in for the game SDK's event bus. publish logs each event under the tag "EventBus"; the
 * WeChat share events are answered through SDKCallBacks' Weixin callback, 0 when the data holds
 * what the share needs and 1 when it does not (no WeChat app is reachable here).
 */
package com.alritra.gamesdk.event;

import android.text.TextUtils;
import android.util.Log;

import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.event.data.WeixinShareData;

public class EventBus {
    private static final String TAG = "EventBus";

    public static void publish(String event, Object data) {
        Log.i(TAG, event + " " + data);
        String needed;
        if (data instanceof WeixinShareData.UrlData) {
            needed = ((WeixinShareData.UrlData) data).url;
        } else if (data instanceof WeixinShareData.PicData) {
            needed = ((WeixinShareData.PicData) data).path;
        } else if (data instanceof WeixinShareData.MiniData) {
            needed = ((WeixinShareData.MiniData) data).appId;
        } else {
            return;
        }
        SDKCallBack.Weixin weixin = SDKCallBacks.getIns().getWeixin();
        if (weixin != null) {
            weixin.callback(TextUtils.isEmpty(needed) ? 1 : 0);
        }
    }
}
