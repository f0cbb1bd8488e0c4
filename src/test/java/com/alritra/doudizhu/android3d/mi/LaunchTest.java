/*
 * Checks the launch hand-off. DDZLaunchActivity must start DDZMainActivity and finish. The main
 * activity must then show the launch background as an ImageView, the first child of the
 * UnityPlayerEx, which in turn is the first child of the content view.
 */
package com.alritra.doudizhu.android3d.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensMainActivityWithSplashOverUnity() {
        DDZLaunchActivity launch = Robolectric.buildActivity(DDZLaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(DDZMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // The main activity is started with the launcher's own intent, as the system would start
        // it.
        DDZMainActivity main = Robolectric.buildActivity(DDZMainActivity.class, next).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        UnityPlayerEx player = (UnityPlayerEx) content.getChildAt(0);
        ImageView splash = (ImageView) player.getChildAt(0);
        // Robolectric records the resource id that a drawable was created from.
        assertEquals(R.drawable.common_launch_bg, shadowOf(splash.getDrawable()).getCreatedFromResId());
    }
}
