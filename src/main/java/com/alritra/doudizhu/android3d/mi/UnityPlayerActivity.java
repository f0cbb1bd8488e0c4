/*
 * Base activity that hosts the engine player view. onCreate creates the UnityPlayerEx as
 * mUnityPlayer and makes it the whole content, so subclasses can add views over the game.
 */
package com.alritra.doudizhu.android3d.mi;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayerEx mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayerEx(this);
        setContentView(mUnityPlayer);
    }
}
