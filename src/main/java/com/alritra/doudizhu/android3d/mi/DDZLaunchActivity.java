/*
 * Launch screen that looks up a drawable named channel_launch_bg at runtime. When it exists, the
 * screen shows it full screen for one second, then opens DDZMainActivity and closes itself.
 * Without that drawable, it forwards immediately.
 */
package com.alritra.doudizhu.android3d.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class DDZLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId = getResources().getIdentifier("channel_launch_bg","drawable",getPackageName());
        // getIdentifier returns 0 when no such drawable is packaged, so the positive check picks
        // the splash path only for builds that include it.
        if (resId > 0){
            //让此Activity可以内容绘制到刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
                // The flags are ORed onto the current visibility so existing bits stay set while
                // the layout extends under, and hides, the status and navigation bars.
                int uiVisibility = getWindow().getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            }

            ImageView imageView = new ImageView(this);
            imageView.setImageResource(resId);
            //ImageView.ScaleType.CENTER_CROP 这个属性是关键，可以适配不同的机型而不变形
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //那此为View设置匹配父控件
            setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //延迟1秒进入游戏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(DDZLaunchActivity.this, DDZMainActivity.class);
                    startActivity(mainIntent);
                    // finish takes the launcher off the back stack, so leaving the game does not
                    // return to this screen.
                    finish();
                }
            }, 1000);
        }else{
            startActivity(new Intent(DDZLaunchActivity.this, DDZMainActivity.class));
            finish();
        }


    }
}
