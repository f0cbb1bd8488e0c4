/*
 * Stand-in for the survey SDK (no survey server is reachable here). The survey info is the
 * configuration together with the signed-in user, as JSON; it is "" before any user is set.
 */
package com.alritra.survey;

import android.app.Application;
import android.util.Log;

import com.alritra.survey.bean.SurveyConfig;
import com.alritra.survey.bean.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyAPI {
    private static final String TAG = "SurveyAPI";
    private static final SurveyAPI instance = new SurveyAPI();

    private SurveyConfig config;
    private SdkCallback.SurveyInfoChanged listener;
    private String surveyInfo = "";

    public static SurveyAPI getInstance() {
        return instance;
    }

    public void init(Application application, SurveyConfig config) {
        this.config = config;
        Log.i(TAG, "init " + config.values);
    }

    public void setSurveyInfoChangedListener(SdkCallback.SurveyInfoChanged listener) {
        this.listener = listener;
    }

    public void setNewUserInfo(UserInfoBean user) {
        try {
            surveyInfo = new JSONObject(config.values).put("userId", user.getUserId())
                    .put("jwtToken", user.getJwtToken()).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (listener != null) {
            listener.onSuccess(surveyInfo);
        }
    }

    public String getSurveyInfo() {
        return surveyInfo;
    }
}
