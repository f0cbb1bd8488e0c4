/*
 * Configures the survey SDK once at application start and keeps a copy of the survey info string
 * it reports. onApplicationCreate builds the config from DDZConfig. init stores the activity and
 * registers a listener that caches each reported value in surveyInfo. setUserInfo forwards login
 * changes, and getSurveyInfo prefers the SDK's current value, falling back to the cached one.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alritra.doudizhu.android3d.mi.DDZConfig;
import com.alritra.survey.SdkCallback;
import com.alritra.survey.SurveyAPI;
import com.alritra.survey.bean.SurveyConfig;
import com.alritra.survey.bean.UserInfoBean;

public class SurveyInterface {
    private static Activity mActivity;
    private static String surveyInfo = "";

    private static final String TAG = "SurveyInterface";

    public static void onApplicationCreate(Application application) {

        // 调研SDK构建参数
        SurveyConfig.Builder configBuilder = new SurveyConfig.Builder();

        // CloudId and GameID must be decimal strings, or parseInt throws NumberFormatException.
        // With the defaults "96" and "6", this gives 96 and 6.
        int cloudId = Integer.parseInt(DDZConfig.CloudId);    // cloudid
        // The namespace reuses the cloud ID text without parsing it.
        String namespace = DDZConfig.CloudId; // namespace
        String clientId = DDZConfig.ClientId;
        String projectId = DDZConfig.GameID;
        int gameId = Integer.parseInt(DDZConfig.GameID); // game id
        String appId = DDZConfig.AppId;

        configBuilder.withCloudId(cloudId)
                // 设置Namespace
                .withNamespace(namespace)
                // 配置客户端ID
                .withClientId(clientId)
                // 配置项目ID
                .withProjectId(projectId)
                // 游戏ID
                .withGameId(gameId)
                // 设置appId
                .withAppId(appId)
                .withEnableSurvey(false)
                // 是否打开调试日志
                .withDebug(DDZConfig.isDebug);

        // 初始化调研API
        SurveyAPI.getInstance().init(application, configBuilder.build());

    }

    public static void init(Activity activity) {
        mActivity = activity;
        // 监听surveyInfo变化回调
        SurveyAPI.getInstance().setSurveyInfoChangedListener(new SdkCallback.SurveyInfoChanged() {
            @Override
            public void onSuccess(String info) {
                Log.d(TAG, "Calbak.SureyInfoChanged:" + info);
                surveyInfo = info;
            }
        });
    }

    public static void setUserInfo(String userId, String jwtToken) {
        // 切换登录信息通知调研SDK
        UserInfoBean userInfoBean = new UserInfoBean();
        // userId must be a decimal integer string. Null or non-numeric input throws
        // NumberFormatException before anything reaches the SDK.
        userInfoBean.setUserId(Integer.parseInt(userId));
        userInfoBean.setJwtToken(jwtToken);
        SurveyAPI.getInstance().setNewUserInfo(userInfoBean);
    }

    public static String getSurveyInfo() {
        String info = SurveyAPI.getInstance().getSurveyInfo();
        // Example: if the SDK returns empty and the listener earlier cached "a", then "a" is
        // returned without logging. If both are empty, the empty string is returned, never null.
        if (TextUtils.isEmpty(info)) {
            if (!TextUtils.isEmpty(surveyInfo)) {
                return surveyInfo;
            }
            info = "";
        }
        Log.d(TAG, "result:" + info);

        return info;
    }
}
