/*
 * Stand-in for the logging/analytics SDK: logs that it was started.
 */
package com.barton.log;

import android.app.Application;
import android.util.Log;

public class GASDKFactory {
    public static void onApplicationCreate(Application application) {
        Log.i("GASDKFactory", "onApplicationCreate " + application.getPackageName());
    }
}
