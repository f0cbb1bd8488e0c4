/*
 * Main game activity hosting the engine player view. onCreate initializes the SDK wrappers,
 * announces game entry on the event bus, and lays a full-screen splash image over the player.
 * deleteSplashImage later removes the splash no sooner than showSplashTime after startTime.
 * Activity callbacks reach the game SDK only when getPrivacyState reports the stored consent flag,
 * and destruction ends the process.
 */
package com.alritra.doudizhu.android3d.mi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sybelix.tysdk.HallInterface;
import com.sybelix.tysdk.PushInterface;
import com.sybelix.tysdk.TYSdkNative;
import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DDZMainActivity extends UnityPlayerActivity {
    /**
     * Set in onCreate. deleteSplashImage returns early while it is still null.
     */
    private ImageView splashView = null;
    /**
     * Wall-clock milliseconds recorded in onCreate, the reference point for the minimum splash
     * time.
     */
    private long startTime = 0;
    /**
     * Minimum splash display time in milliseconds.
     */
    private long showSplashTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK wrappers are initialized on every creation, before the consent check. Only the
        // userAccepted call below waits for consent.
        TYSdkNative.init(this);
        EventBus.publish("DDZEVENT_ENTER_GAME", "");
        // With no stored flag, the default false skips this call.
        if (getPrivacyState()) {
            HallInterface.userAccepted();
        }
        //让此Activity可以内容绘制到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            int uiVisibility = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
        }

        startTime = System.currentTimeMillis();


        //创建View，充满给底部Layout。
        splashView = new ImageView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        splashView.setImageResource(R.drawable.common_launch_bg);
        splashView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splashView.setLayoutParams(params);
        // The splash is a child of the player view, so it covers the game until deleteSplashImage
        // removes it from its parent.
        this.mUnityPlayer.addView(splashView);

    }


    public void deleteSplashImage() {
        // View removal and visibility changes must run on the main thread, whatever thread calls
        // this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("doomsky say", "doomsky say deleteSplashImage");
                if (splashView == null)
                    return;
                long endTime = System.currentTimeMillis();
                // Example: with startTime 10000 and a call at 11500, leftTime is 2000 − 1500 =
                // 500, so removal waits 500 ms. A call at 12300 gives −300, and the splash is
                // removed at once.
                long leftTime = showSplashTime - (endTime - startTime);
                if (leftTime <= 0) {
                    ((ViewGroup) splashView.getParent()).removeView(splashView);
                    mUnityPlayer.setVisibility(View.VISIBLE);
                } else {
                    //启动图至少显示showSplashTime毫秒
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) splashView.getParent()).removeView(splashView);
                            mUnityPlayer.setVisibility(View.VISIBLE);
                        }
                    }, leftTime);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        try {
            // Only the first permission and its grant result are sent to the game through
            // HallInterface, as JSON with action, permission and permissionResult keys.
            JSONObject json = new JSONObject();
            json.putOpt("action", "REQUEST_PERMISSION");
            json.putOpt("permission", permissions[0]);
            json.putOpt("permissionResult", grantResults[0]);
            HallInterface.postMsgToUnity(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onResume");
            // The same consent gate repeats in each forwarded callback, so the game SDK gets no
            // lifecycle events until the stored flag is true.
            SDKAPI.getIns().onActivityResume(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onActivityResult");
            SDKAPI.getIns().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onNewIntent");
            SDKAPI.getIns().onNewIntent(intent);
            PushInterface.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onPause");
            SDKAPI.getIns().onActivityPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onDestroy");
            SDKAPI.getIns().onActivityDestroy(this);
        }
        // Runs whether or not consent was given and kills the process, so every destroy of this
        // activity ends the app.
        TYSdkNative.Destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onStart");
            SDKAPI.getIns().onActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onStop");
            SDKAPI.getIns().onActivityStop(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onRestart");
            SDKAPI.getIns().onActivityRestart(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling happens before the SDK is notified.
        super.onBackPressed();
        if (getPrivacyState()) {
            Log.i("doomsky", "doomsky say onBackPressed");
            SDKAPI.getIns().onBackPressed(this);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key releases are consumed by returning true without calling super. Exit is
        // requested only when the alritra_third_exit string is non-empty or the channel name
        // matches, and consent was given.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!TextUtils.isEmpty(getString(R.string.alritra_third_exit)) || "HUAWEI".equals(DDZConfig.channelName)) {
                if (getPrivacyState()) {
                    Log.i("doomsky", "doomsky say onKeyUp");
                    HallInterface.exitGame();
                }
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 获取隐私协议同意状态
     */
    public boolean getPrivacyState() {
        // Reads the boolean privacyClickState from the private preferences file
        // SAVE_PRICAVY_STATE. It returns false when the file or key has never been written.
        return getApplicationContext().getSharedPreferences("SAVE_PRICAVY_STATE", Context.MODE_PRIVATE).getBoolean("privacyClickState", false);
    }
}
