/*
 * Stand-in for the Unity engine's player view (the engine itself is not part of this project).
 * It is an empty FrameLayout; UnitySendMessage logs what the app sends to the game under the tag
 * "Unity".
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        addPhoneCallListener();
    }

    protected void addPhoneCallListener() {
        Log.d(TAG, "addPhoneCallListener");
    }

    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i(TAG, obj + "." + method + " " + msg);
    }
}
