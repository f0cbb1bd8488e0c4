/*
 * Stand-in for the game SDK's entry point (account, payment and exit services that are not part
 * of this project). Login works only after init and derives the user id and token from what it is
 * given; billing is not available here, so pay and payNew always answer unpaid.
 */
package com.alritra.gamesdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.pay.model.PayType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class SDKAPI {
    private static final String TAG = "SDKAPI";
    protected static SDKAPI ins;

    private Activity mActivity;
    private String server;
    private String userId = "";

    public static SDKAPI getIns() {
        if (ins == null) {
            ins = new SDKAPI();
        }
        return ins;
    }

    public void init(Activity activity, int appId, String clientId, String server) {
        mActivity = activity;
        this.server = server;
        Log.i(TAG, "init appId:" + appId + " clientId:" + clientId + " server:" + server);
    }

    public void updateServer(String server) {
        this.server = server;
        Log.i(TAG, "updateServer " + server);
    }

    public void lightModeEnable() {
        Log.i(TAG, "lightModeEnable");
    }

    public void onApplicationCreate(Application application) {
        Log.i(TAG, "onApplicationCreate");
    }

    public void onAttachBaseContext(Context base, Application application) {
        Log.i(TAG, "onAttachBaseContext");
    }

    public void onActivityStart(Activity activity) {
        Log.i(TAG, "onActivityStart");
    }

    public void onActivityResume(Activity activity) {
        Log.i(TAG, "onActivityResume");
    }

    public void onActivityPause(Activity activity) {
        Log.i(TAG, "onActivityPause");
    }

    public void onActivityStop(Activity activity) {
        Log.i(TAG, "onActivityStop");
    }

    public void onActivityRestart(Activity activity) {
        Log.i(TAG, "onActivityRestart");
    }

    public void onActivityDestroy(Activity activity) {
        Log.i(TAG, "onActivityDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }

    public void loginByType(String type, SDKCallBack.Login callback) {
        login(type, callback);
    }

    public void loginByToken(String token, SDKCallBack.Login callback) {
        login(token, callback);
    }

    public void loginByPwd(String account, String pwd, SDKCallBack.Login callback) {
        login(account + ":" + pwd, callback);
    }

    private void login(String key, SDKCallBack.Login callback) {
        try {
            if (mActivity == null) {
                callback.callback(1, new JSONObject().put("error", "sdk not initialised").toString());
                return;
            }
            userId = String.valueOf(1 + ((key + server).hashCode() & 0x3fffffff));
            JSONObject result = new JSONObject().put("userId", userId)
                    .put("jwttoken", Integer.toHexString(key.hashCode()) + "." + userId);
            Log.i(TAG, "login " + userId);
            callback.callback(0, new JSONObject().put("result", result).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logout(boolean isCleanSdk) {
        Log.i(TAG, "logout " + userId + " clean:" + isCleanSdk);
        userId = "";
    }

    public void charge(PayEventData.PayReq req, SDKCallBack.Base1 callback) {
        try {
            JSONObject json = new JSONObject().put("prodId", req.prodId).put("prodName", req.prodName)
                    .put("prodCount", req.prodCount).put("prodPrice", req.prodPrice).put("gameId", req.gameId);
            callback.callback(0, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void payNew(PayEventData.PayData payData, PayType payType, SDKCallBack.Pay callback) {
        unpaid(payData.payReq.prodId, callback);
    }

    public void pay(String prodId, String prodName, String prodCount, int gameId, SDKCallBack.Pay callback,
                    String orderId, Map<String, String> extra) {
        unpaid(prodId, callback);
    }

    private void unpaid(String prodId, SDKCallBack.Pay callback) {
        try {
            callback.callback(1, new JSONObject().put("error", "billing unavailable").put("prodId", prodId).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void exit(final SDKCallBack.Exit callback) {
        new AlertDialog.Builder(mActivity)
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.callback(0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.callback(1);
                    }
                })
                .show();
    }
}
