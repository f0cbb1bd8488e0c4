/*
 * Stand-in for the push SDK (no push service is reachable here): keeps the application, the
 * parameters, the message handler and the user id that it is handed, and logs them.
 */
package com.alritra.pushbase;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alritra.pushbase.callback.PushMessageCallback;
import com.alritra.pushbase.params.PushParams;

public class PushSDKManager {
    private static final String TAG = "PushSDKManager";
    private static final PushSDKManager instance = new PushSDKManager();

    private Application application;
    private PushParams params;
    private PushMessageCallback handler;
    private String userId;

    public static PushSDKManager getInstance() {
        return instance;
    }

    public void applicationCreate(Application application) {
        this.application = application;
        Log.i(TAG, "applicationCreate");
    }

    public void setMessageHanlder(PushMessageCallback handler) {
        this.handler = handler;
        Log.i(TAG, "setMessageHanlder");
    }

    public void init(Context context, PushParams params) {
        this.params = params;
        Log.i(TAG, "init " + params);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        Log.i(TAG, "setUserId " + userId);
    }
}
