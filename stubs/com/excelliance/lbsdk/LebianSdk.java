/*
 * Stand-in for the update SDK (no update server is reachable here): it keeps the privacy flag,
 * has applied no update, and a query finds none.
 */
package com.excelliance.lbsdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class LebianSdk {
    private static final String TAG = "LebianSdk";
    private static boolean privacyChecked;

    public static void setPrivacyChecked(Application application, Context context) {
        privacyChecked = true;
        Log.i(TAG, "setPrivacyChecked");
    }

    public static boolean afterUpdate() {
        return false;
    }

    public static void queryUpdate(Context context, Object callback, Object extra) {
        Log.i(TAG, "queryUpdate privacyChecked:" + privacyChecked + ": no update");
    }
}
