/*
 * Engine player view that keeps the parent's phone-call listener setup on older systems but logs
 * and returns early from API level 31 upward.
 */
package com.alritra.doudizhu.android3d.mi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerEx extends UnityPlayer {
    public UnityPlayerEx(Context context) {
        super(context);
    }

    @Override
    protected void addPhoneCallListener() {
        Log.i("doomsky", "doomsky say addPhoneCallListener");
        //Android 12及以上不注册来电监听
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return;
        }
        super.addPhoneCallListener();
    }
}
