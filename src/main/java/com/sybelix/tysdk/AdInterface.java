/*
 * Ad wrapper: keeps the activity from TYSdkNative.init and the user id from a successful login.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.util.Log;

public class AdInterface {
    private static final String TAG = "AdInterface";
    private static Activity mActivity;
    private static String userId = "";

    public static void init(Activity activity) {
        mActivity = activity;
        Log.d(TAG, "init " + activity);
    }

    public static void setUserId(String uid) {
        userId = uid;
        Log.d(TAG, "setUserId:" + uid);
    }
}
