/*
 * Stand-in for the game SDK's registry of global callbacks; EventBus answers shares through it.
 */
package com.alritra.gamesdk.api;

public class SDKCallBacks {
    private static final SDKCallBacks ins = new SDKCallBacks();
    private SDKCallBack.Weixin weixin;

    public static SDKCallBacks getIns() {
        return ins;
    }

    public void setWeixin(SDKCallBack.Weixin weixin) {
        this.weixin = weixin;
    }

    public SDKCallBack.Weixin getWeixin() {
        return weixin;
    }
}
