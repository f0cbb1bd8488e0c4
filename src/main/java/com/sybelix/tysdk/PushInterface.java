/*
 * Wraps the push SDK singletons behind static calls that the application and activity forward
 * into. onApplicationCreate hands the Application to the SDK, init only registers a message
 * handler, and acceptOverInit builds the channel credentials and project IDs, then starts the SDK
 * and its lifecycle tracker with the activity. onNewIntent and setUserId pass straight through to
 * the same singletons.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alritra.doudizhu.android3d.mi.DDZConfig;
import com.alritra.doudizhu.android3d.mi.R;
import com.alritra.gamecenter.android.third.params.UpushParams;
import com.alritra.pushbase.PushLifeCycle;
import com.alritra.pushbase.PushSDKManager;
import com.alritra.pushbase.callback.PushMessageCallback;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;

public class PushInterface {
    private static final String TAG = "PushInterface";
    public static void init(Activity activity){
        PushSDKManager.getInstance().setMessageHanlder(new PushMessageCallback() {
            @Override
            public void onMessageReceive(PushEnum pushEnum, String message) {
            }

            @Override
            public void onMessageClick(PushEnum pushEnum, String message) {
            }
        });
    }
    public static void acceptOverInit(Activity activity){
        // Each key and secret pair is read from the activity's string resources, three channel
        // pairs in all.
        UpushParams upushPushParams = new UpushParams()
                .addUpush(activity.getString(R.string.UMENG_APPKEY), activity.getString(R.string.UMENG_APPSECRET))
                .addOppoPush(activity.getString(R.string.OPPO_APPKEY),activity.getString(R.string.OPPO_APPSECRET))
                .addXiaoMiPush(activity.getString(R.string.XIAOMI_APPID),activity.getString(R.string.XIAOMI_APPKEY))
                ;
        // The IDs come from the shared DDZConfig statics, whose ClientId the application may
        // already have replaced from manifest metadata. The game ID is also passed as the project
        // value.
        PushParams pushParams = new PushParams.builder()
                .withLogEnable(false)
                .withClientId(DDZConfig.ClientId)
                .withGameId(DDZConfig.GameID)
                .withCloudId(DDZConfig.CloudId)
                .withAppId(DDZConfig.AppId)
                .withProject(DDZConfig.GameID)
                .withPushChannelParams(upushPushParams)
                .withPush(PushEnum.UPUSH).build();
        PushSDKManager.getInstance().init(activity,pushParams);
        // The lifecycle tracker's onCreate is called here, right after SDK init, and not from the
        // activity's own onCreate.
        PushLifeCycle.getIns().onCreate(activity);
    }
    public static void onApplicationCreate(Application application) {
        PushSDKManager.getInstance().applicationCreate(application);
    }
    public static void onNewIntent(Intent intent) {
        PushLifeCycle.getIns().onNewIntent(intent);
    }
    public static void setUserId(String userId){
        PushSDKManager.getInstance().setUserId(userId);
    }
}
