/*
 * Growth analytics agent, started by HallInterface.userAccepted. init keeps the application and
 * the BI switch and log server from DDZConfig.
 */
package com.sybelix.tysdk;

import android.app.Application;
import android.util.Log;

import com.alritra.doudizhu.android3d.mi.DDZConfig;

public class GrowAnalyticsAgent {
    private static final String TAG = "GrowAnalyticsAgent";
    private static final GrowAnalyticsAgent instance = new GrowAnalyticsAgent();

    private Application mApplication;
    private boolean biEnable;
    private String biLogServer;

    public static GrowAnalyticsAgent GetInstance() {
        return instance;
    }

    public void init(Application application) {
        mApplication = application;
        biEnable = DDZConfig.BiEnable;
        biLogServer = DDZConfig.BiLogServer;
        Log.d(TAG, "init biEnable:" + biEnable + " biLogServer:" + biLogServer);
    }
}
