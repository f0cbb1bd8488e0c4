/*
 * Stand-in for the push SDK's start parameters and their builder.
 */
package com.alritra.pushbase.params;

import com.alritra.gamecenter.android.third.params.UpushParams;

public class PushParams {
    public boolean logEnable;
    public String clientId;
    public String gameId;
    public String cloudId;
    public String appId;
    public String project;
    public UpushParams channelParams;
    public PushEnum push;

    @Override
    public String toString() {
        return push + " clientId:" + clientId + " gameId:" + gameId + " cloudId:" + cloudId + " appId:" + appId
                + " project:" + project + " log:" + logEnable + " channels:" + channelParams;
    }

    public static class builder {
        private final PushParams params = new PushParams();

        public builder withLogEnable(boolean logEnable) {
            params.logEnable = logEnable;
            return this;
        }

        public builder withClientId(String clientId) {
            params.clientId = clientId;
            return this;
        }

        public builder withGameId(String gameId) {
            params.gameId = gameId;
            return this;
        }

        public builder withCloudId(String cloudId) {
            params.cloudId = cloudId;
            return this;
        }

        public builder withAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public builder withProject(String project) {
            params.project = project;
            return this;
        }

        public builder withPushChannelParams(UpushParams channelParams) {
            params.channelParams = channelParams;
            return this;
        }

        public builder withPush(PushEnum push) {
            params.push = push;
            return this;
        }

        public PushParams build() {
            return params;
        }
    }
}
