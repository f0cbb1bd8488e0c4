/*
 * Process-wide setup that runs before any activity starts. It copies the client ID string and
 * integer from manifest metadata into DDZConfig, then initializes the logging, game and push SDKs
 * in that order. The game SDK also receives the base context as soon as it is attached.
 */
package com.alritra.doudizhu.android3d.mi;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.barton.log.GASDKFactory;
import com.sybelix.tysdk.PushInterface;
import com.alritra.gamesdk.api.SDKAPI;

public class DDZApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            PackageManager packageManager = getPackageManager();
            // If the lookup throws, including when the manifest has no metadata bundle, the
            // exception is swallowed and DDZConfig keeps its compiled-in defaults.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String clientId = applicationInfo.metaData.getString("ClientId");
            int intClientId = applicationInfo.metaData.getInt("IntClientId");
            DDZConfig.ClientId = clientId;
            DDZConfig.IntClientId = intClientId;
        } catch (Exception e) {
        }

        // 先初始化日志
        GASDKFactory.onApplicationCreate(this);
        SDKAPI.getIns().onApplicationCreate(this);
        PushInterface.onApplicationCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SDKAPI.getIns().onAttachBaseContext(base, this);
    }
}
