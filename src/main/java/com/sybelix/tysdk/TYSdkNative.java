/*
 * Static entry points that fan one event out to the SDK wrappers. init passes the activity to six
 * interfaces in a fixed order, while application creation reaches only the survey wrapper.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.app.Application;

public class TYSdkNative {
    public static void init(Activity activity){
        HallInterface.init(activity);
        AdInterface.init(activity);
        GAInterface.init(activity);
        NativeInterface.init(activity);
        SurveyInterface.init(activity);
        PushInterface.init(activity);
    }

    public static void onApplicationCreate(Application application){
        SurveyInterface.onApplicationCreate(application);
    }

    public static void SurveyInterfaceSetUser(String userID, String jwtToken) {
        SurveyInterface.setUserInfo(userID,jwtToken);
    }
    public static void Destroy(){
        // Ends the whole app process instead of releasing resources one by one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
