/*
 * Robolectric tests of DDZMainActivity's start-up and lifecycle: splash timing, privacy consent
 * and its replay on later starts, the server override file, the SDK's lifecycle calls, the exit
 * dialog, permission results and ending the process on destroy. Each test reads its outcome from
 * ShadowLog lines, through the AppTest helpers, or from the child views of the player. AppTest
 * resets the shared statics before every test, so the order of the tests does not matter.
 */
package com.alritra.doudizhu.android3d.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.sybelix.tysdk.FileHandler;
import com.sybelix.tysdk.HallInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@Config(instrumentedPackages = "com.alritra.doudizhu.android3d.mi")
public class ActivityTest extends AppTest {
    @Test
    public void splashStaysAtLeastTwoSeconds() {
        // A hide request at start-up must not take the splash away early. After 1 second the
        // player still holds one child, the splash. After 2 seconds it holds none.
        DDZMainActivity early = start();
        HallInterface.hideSplashImage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, early.mUnityPlayer.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, early.mUnityPlayer.getChildCount());

        // A hide request that comes after 2 seconds have passed must remove the splash at once,
        // with no further idling of the looper.
        DDZMainActivity late = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HallInterface.hideSplashImage();
        assertEquals(0, late.mUnityPlayer.getChildCount());
    }

    @Test
    public void consentIsStoredAndRunsOnLaterStarts() {
        DDZMainActivity activity = start();
        // Before consent, no SDK init may be logged.
        assertFalse(logged("SDKAPI", "init"));
        HallInterface.userAcceptedPrivacy();
        assertTrue(activity.getPrivacyState());
        assertTrue(logged("EventBus", "DDZEVENT_USER_ACCEPTED"));
        assertTrue(logged("SDKAPI", "init appId:9999"));
        assertTrue(logged("PushSDKManager", "YOUR_UMENG_APPKEY"));

        // The log is cleared and the next start skips userAcceptedPrivacy, so the init seen here
        // can only come from the consent stored by the first start.
        ShadowLog.clear();
        start();
        assertTrue(logged("SDKAPI", "init appId:9999"));
    }

    @Test
    public void configFileOverridesServers() throws Exception {
        // With isZsf false the override file is read. With no file present, readSdcard gives ""
        // through its IOException branch.
        DDZConfig.isZsf = false;
        assertEquals("", FileHandler.readSdcard());
        File file = new File(Environment.getExternalStorageDirectory(), "ddz_config.json");
        // The key 29419 equals NativeInterface.getIntClientId in SdkTest. The entry replaces both
        // servers and sets isZsf back to true.
        Files.write(file.toPath(), ("{\"29419\":{\"gameserver\":\"https://game.test\","
                + "\"adserver\":\"https://ad.test\",\"isZsf\":true}}").getBytes());
        startAccepted();
        assertEquals("https://game.test", DDZConfig.GameServer);
        assertEquals("https://ad.test", DDZConfig.ADServer);
        assertTrue(DDZConfig.isZsf);
        // The SDK must be initialised with the overridden game server, so the override has to be
        // applied before init.
        assertTrue(logged("SDKAPI", "server:https://game.test"));
    }

    @Test
    public void lifecycleReachesSdkOnlyAfterConsent() {
        ActivityController<DDZMainActivity> controller = Robolectric.buildActivity(DDZMainActivity.class).setup();
        // A full pause-to-resume cycle before consent must log no onActivity* call to the SDK.
        controller.pause().stop().restart().resume();
        assertFalse(logged("SDKAPI", "onActivity"));

        HallInterface.userAcceptedPrivacy();
        // The log is cleared after consent so that only the second cycle is compared. The list is
        // checked for exact order.
        ShadowLog.clear();
        controller.pause().stop().restart().resume().newIntent(new Intent("x"));
        controller.get().onActivityResult(1, 2, null);
        controller.get().onBackPressed();
        assertEquals(Arrays.asList("onActivityPause", "onActivityStop", "onActivityRestart", "onActivityStart",
                "onActivityResume", "onNewIntent Intent { act=x }", "onActivityResult 1 2", "onBackPressed"),
                logs("SDKAPI"));
        // A new intent must also reach the push lifecycle, not only the SDK.
        assertTrue(logged("PushLifeCycle", "onNewIntent"));
    }

    @Test
    public void backKeyAsksSdkExitAndCancelKeepsRunning() throws Exception {
        DDZMainActivity activity = startAccepted();
        // The back key must be consumed (true) and must show the SDK's exit dialog.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // In the stub SDK, cancel calls the exit callback with 1. After that, the process must
        // stay alive and the activity must not be finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionResultSendsFirstPermission() throws Exception {
        DDZMainActivity activity = startAccepted();
        // Empty permission arrays must send nothing to the game.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(toGame().isEmpty());
        // Only the first entry is reported. p.A with -1 (PackageManager.PERMISSION_DENIED) is sent
        // once, and p.B is dropped.
        activity.onRequestPermissionsResult(1, new String[]{"p.A", "p.B"}, new int[]{-1, 0});
        JSONObject sent = lastToGame();
        assertEquals("REQUEST_PERMISSION", sent.getString("action"));
        assertEquals("p.A", sent.getString("permission"));
        assertEquals(-1, sent.getInt("permissionResult"));
        assertEquals(1, toGame().size());
    }

    @Test
    public void destroyEndsTheProcess() {
        // Destroying the activity must kill the app's own process, as ShadowProcess records.
        Robolectric.buildActivity(DDZMainActivity.class).setup().destroy();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
