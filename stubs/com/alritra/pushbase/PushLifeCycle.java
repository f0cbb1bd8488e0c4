/*
 * Stand-in for the push SDK's activity lifecycle tracker: logs what it is handed.
 */
package com.alritra.pushbase;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class PushLifeCycle {
    private static final String TAG = "PushLifeCycle";
    private static final PushLifeCycle ins = new PushLifeCycle();

    public static PushLifeCycle getIns() {
        return ins;
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }
}
