/*
 * Stand-in for the survey SDK's configuration and its builder; the values are kept by name.
 */
package com.alritra.survey.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class SurveyConfig {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static class Builder {
        private final SurveyConfig config = new SurveyConfig();

        private Builder with(String key, Object value) {
            config.values.put(key, value);
            return this;
        }

        public Builder withCloudId(int cloudId) {
            return with("cloudId", cloudId);
        }

        public Builder withNamespace(String namespace) {
            return with("namespace", namespace);
        }

        public Builder withClientId(String clientId) {
            return with("clientId", clientId);
        }

        public Builder withProjectId(String projectId) {
            return with("projectId", projectId);
        }

        public Builder withGameId(int gameId) {
            return with("gameId", gameId);
        }

        public Builder withAppId(String appId) {
            return with("appId", appId);
        }

        public Builder withEnableSurvey(boolean enableSurvey) {
            return with("enableSurvey", enableSurvey);
        }

        public Builder withDebug(boolean debug) {
            return with("debug", debug);
        }

        public SurveyConfig build() {
            return config;
        }
    }
}
