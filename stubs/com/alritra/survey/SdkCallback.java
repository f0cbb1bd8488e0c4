/*
 * Stand-in for the survey SDK's callback interfaces.
 */
package com.alritra.survey;

public class SdkCallback {
    public interface SurveyInfoChanged {
        void onSuccess(String info);
    }
}
