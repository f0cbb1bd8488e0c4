/*
 * Analytics wrapper: keeps the activity from TYSdkNative.init and the user id from a successful
 * login.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.util.Log;

public class GAInterface {
    private static final String TAG = "GAInterface";
    private static Activity mActivity;
    private static String gaUid = "";

    public static void init(Activity activity) {
        mActivity = activity;
        Log.d(TAG, "init " + activity);
    }

    public static void SetGAUid(String uid) {
        gaUid = uid;
        Log.d(TAG, "SetGAUid:" + uid);
    }
}
