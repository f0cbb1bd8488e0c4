/*
 * Tests of HallInterface share, charge, pay, debug-server and update calls, and of NativeInterface
 * queries. Events are seen as EventBus lines of the form "<EVENT> <data>", and replies as game
 * messages. Both pay calls go through the stub SDK, which answers unpaid, unless a test sets
 * TestSDKAPI.answer.
 */
package com.alritra.doudizhu.android3d.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sybelix.tysdk.HallInterface;
import com.sybelix.tysdk.NativeInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SdkTest extends AppTest {
    /**
     * The trailing space keeps an event from being counted under another event whose name only
     * begins with it.
     */
    private static int published(String event) {
        int count = 0;
        for (String msg : logs("EventBus")) {
            if (msg.startsWith(event + " ")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void sharesAnswerGameWithTheirAction() throws Exception {
        startAccepted();
        // Share replies carry a numeric code 0, unlike the string codes of login, and echo the
        // request's action.
        HallInterface.shareUrl("{\"action\":\"URL\",\"pageurl\":\"https://page.test\"}");
        assertEquals(1, published("WEIXIN_SHARE_URL"));
        assertEquals("{\"code\":0,\"action\":\"URL\"}", lastToGame().toString());
        HallInterface.shareImage("{\"action\":\"PIC\",\"picPath\":\"/sdcard/p.png\"}");
        assertEquals("{\"code\":0,\"action\":\"PIC\"}", lastToGame().toString());
        HallInterface.shareMiniProgram("{\"action\":\"MINI\",\"miniAppId\":\"gh_1\",\"minitype\":\"0\"}");
        assertEquals("{\"code\":0,\"action\":\"MINI\"}", lastToGame().toString());
    }

    @Test
    public void sharesMissingTheirTargetFail() throws Exception {
        startAccepted();
        // A URL share without pageurl publishes nothing and sends nothing. An image share without
        // picPath answers code 1.
        HallInterface.shareUrl("{\"action\":\"URL\"}");
        assertEquals(0, published("WEIXIN_SHARE_URL"));
        assertTrue(toGame().isEmpty());
        HallInterface.shareImage("{\"action\":\"PIC\"}");
        assertEquals("{\"code\":1,\"action\":\"PIC\"}", lastToGame().toString());
    }

    @Test
    public void chargeTypeAddsAppInfoAndOrder() throws Exception {
        startAccepted();
        // response is a JSON string. The stub charge answers with prodId taken from productId.
        // appInfo and orderId from the request must be added to it.
        HallInterface.getChargeType("{\"productId\":\"p1\",\"orderId\":\"o1\",\"appInfo\":\"a1\",\"gameId\":\"6\"}");
        JSONObject sent = lastToGame();
        assertEquals("CHARGETYPE", sent.getString("action"));
        assertEquals(0, sent.getInt("code"));
        JSONObject response = new JSONObject(sent.getString("response"));
        assertEquals("p1", response.getString("prodId"));
        assertEquals("a1", response.getString("appInfo"));
        assertEquals("o1", response.getString("orderId"));
    }

    @Test
    public void payAnswersUnpaidWithoutPurchase() throws Exception {
        startAccepted();
        // Unpaid answers (code 1 from the stub) reach the game as code 1, and no purchase event is
        // published.
        HallInterface.payNew("{\"action\":\"PAYNEW\",\"productId\":\"p1\",\"payType\":\"wx\"}");
        assertEquals("PAYNEW", lastToGame().getString("action"));
        assertEquals(1, lastToGame().getInt("code"));
        HallInterface.pay("{\"action\":\"PAY\",\"productId\":\"p1\",\"gameId\":\"6\"}");
        assertEquals("PAY", lastToGame().getString("action"));
        assertEquals(1, lastToGame().getInt("code"));
        assertEquals(0, published("TTEVENT_PURCHASE"));
    }

    @Test
    public void paidAnswerPublishesPurchaseOnlyWithResult() throws Exception {
        startAccepted();
        // payNew reports the request's payType wx as pay_channel. pay has no payType in its
        // request, so it takes alipay from result.payType.
        TestSDKAPI.answer(0, "{\"result\":{\"payType\":\"alipay\"}}");
        HallInterface.payNew("{\"action\":\"PAY\",\"productId\":\"p1\",\"payType\":\"wx\"}");
        assertTrue(logged("EventBus", "\"pay_channel\":\"wx\""));
        HallInterface.pay("{\"action\":\"PAY\",\"productId\":\"p1\",\"gameId\":\"6\"}");
        assertTrue(logged("EventBus", "\"pay_channel\":\"alipay\""));
        assertEquals(2, published("TTEVENT_PURCHASE"));
        assertEquals(2, published("DDZEVENT_PAY_SUCCESS"));

        // An answer with no result publishes no purchase but still gives the game code 0.
        TestSDKAPI.answer(0, "{}");
        HallInterface.payNew("{\"action\":\"PAY\",\"productId\":\"p1\"}");
        HallInterface.pay("{\"action\":\"PAY\",\"productId\":\"p1\",\"gameId\":\"6\"}");
        assertEquals(2, published("TTEVENT_PURCHASE"));
        assertEquals(0, lastToGame().getInt("code"));
    }

    @Test
    public void debugServerReachesSdk() throws Exception {
        start();
        // No consent is needed for the debug server to reach the SDK.
        HallInterface.setDebugServerAddr("{\"addr\":\"http://debug.test\"}");
        assertTrue(logged("SDKAPI", "updateServer http://debug.test"));
    }

    @Test
    public void updateQueryTellsGameAndAsks() throws Exception {
        startAccepted();
        HallInterface.LeBianQueryUpdate();
        // The game is told isUp false, and the update query is then sent to LebianSdk.
        assertEquals("{\"action\":\"LeBianAfterUpdate\",\"isUp\":false}", lastToGame().toString());
        assertTrue(logged("LebianSdk", "queryUpdate"));
    }

    @Test
    public void nativeQueriesReadConfigAndDevice() {
        DDZMainActivity activity = start();
        NativeInterface device = new NativeInterface();
        // 29419 is the key used by the override file in ActivityTest.
        assertEquals(29419, NativeInterface.getIntClientId());
        assertEquals(DDZConfig.ClientId, NativeInterface.getClientId());
        assertEquals("XIAOMI", NativeInterface.getChannelName());
        assertTrue(NativeInterface.isZsf());
        assertEquals(Build.MODEL, device.GetPhoneMode());
        assertEquals(Build.MANUFACTURER, device.GetPhoneMaker());

        // Without READ_PHONE_STATE the fallback text is returned.
        assertEquals("无法获取运营商信息", device.getPhoneCarrier());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier name follows the first five digits of the subscriber id.
        String[][] carriers = {{"46000", "中国移动"}, {"46001", "中国联通"}, {"46003", "中国电信"}};
        for (String[] carrier : carriers) {
            shadowOf(telephony).setSubscriberId(carrier[0] + "1234567890");
            assertEquals(carrier[1], device.getPhoneCarrier());
        }
        // When the telephony shadow refuses the permission, the result goes back to the fallback
        // text.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("无法获取运营商信息", device.getPhoneCarrier());

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        assertFalse(NativeInterface.isNotificationOpened());
        shadowOf(notifications).setNotificationsEnabled(true);
        assertTrue(NativeInterface.isNotificationOpened());
    }

    @Test
    public void settingsStartTheirScreens() {
        ShadowActivity activity = shadowOf(start());
        NativeInterface.gotoSetting();
        Intent intent = activity.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + BuildConfig.APPLICATION_ID, intent.getDataString());
        NativeInterface.gotoSystemSetting();
        assertEquals("android.settings.SETTINGS", activity.getNextStartedActivity().getAction());
        NativeInterface.jumpToAppDetail("com.market.test");
        intent = activity.getNextStartedActivity();
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, intent.getDataString());
        assertEquals("com.market.test", intent.getPackage());
        // With checkActivities on, Robolectric throws when no activity resolves. An absent store
        // must lead to nothing started and no exception from jumpToAppDetail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        NativeInterface.jumpToAppDetail("com.market.absent");
        assertNull(activity.getNextStartedActivity());
    }
}
