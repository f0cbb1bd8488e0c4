/*
 * Tests of the HallInterface logins and of what reaches the game. A login that HallInterface
 * starts is seen as a "login by <type>" or "loginByToken" line under its tag. A reply is seen as
 * JSON behind the game prefix. The stub SDK answers code 1 before consent, because init was never
 * called. After consent it answers 0 with a userId. TestSDKAPI.answer forces other codes.
 */
package com.alritra.doudizhu.android3d.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybelix.tysdk.HallInterface;
import com.sybelix.tysdk.SurveyInterface;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTest {
    /**
     * Needs startAccepted first. The code is compared as the string "0", and response is itself a
     * JSON string whose result.userId is the new id.
     */
    private static String loginWechat() throws Exception {
        HallInterface.loginByThridMode("{\"action\":\"LOGIN\",\"type\":\"wechat\"}");
        JSONObject sent = lastToGame();
        assertEquals("0", sent.getString("code"));
        assertEquals("LOGIN", sent.getString("action"));
        return new JSONObject(sent.getString("response")).getJSONObject("result").getString("userId");
    }

    /** The logins that HallInterface started, by login type or by token. */
    private static List<String> logins() {
        List<String> out = new ArrayList<>();
        for (String msg : logs("HallInterface")) {
            if (msg.startsWith("login by") || msg.equals("loginByToken")) {
                out.add(msg);
            }
        }
        return out;
    }

    private static String lastLogin() {
        // Throws when no login has been logged.
        return logins().get(logins().size() - 1);
    }

    @Test
    public void gameGetsMessagesOnlyAfterRegistering() throws Exception {
        // A message posted before registerUnityCF must be dropped, not held back. After
        // registering, only the second "hi" arrives.
        start();
        HallInterface.postMsgToUnity("hi");
        assertTrue(toGame().isEmpty());
        HallInterface.registerUnityCF("{\"unity_obj\":\"Game\",\"unity_cf\":\"OnMsg\"}");
        HallInterface.postMsgToUnity("hi");
        assertEquals("[hi]", toGame().toString());
    }

    @Test
    public void loginHandsUserToEveryWrapper() throws Exception {
        startAccepted();
        String uid = loginWechat();
        assertTrue(logged("HallInterface", "login by weixin"));
        // The same uid must reach analytics, ads, push and the event bus, and must be returned by
        // getUserId.
        assertTrue(logged("GAInterface", "SetGAUid:" + uid));
        assertTrue(logged("AdInterface", "setUserId:" + uid));
        assertTrue(logged("PushSDKManager", "setUserId " + uid));
        assertTrue(logged("EventBus", "TTEVENT_REGISTER weixin"));
        assertTrue(logged("EventBus", "DDZEVENT_LOGIN_SUCCESS " + uid));
        assertEquals(uid, HallInterface.getUserId());
    }

    @Test
    public void logoutSilencesGameUntilNextLogin() throws Exception {
        startAccepted();
        loginWechat();
        // After logout the SDK logout is logged and messages to the game stop. The next login's
        // reply is the only new message, hence sent + 1.
        HallInterface.logout(true);
        assertTrue(logged("SDKAPI", "logout"));
        int sent = toGame().size();
        HallInterface.postMsgToUnity("after logout");
        assertEquals(sent, toGame().size());
        loginWechat();
        assertEquals(sent + 1, toGame().size());
    }

    @Test
    public void surveyInfoFollowsLogin() throws Exception {
        startAccepted();
        // Survey info is empty until a login fills it with the userId and clientId.
        assertEquals("", SurveyInterface.getSurveyInfo());
        String uid = loginWechat();
        JSONObject info = new JSONObject(SurveyInterface.getSurveyInfo());
        assertEquals(uid, info.getString("userId"));
        assertEquals(DDZConfig.ClientId, info.getString("clientId"));
    }

    @Test
    public void thirdModeTypesMapToLoginTypes() throws Exception {
        start();
        // Third-mode type to login type. The unknown type "other" falls back to hwProxyFacebook,
        // like facebook.
        String[][] types = {{"tyGuest", "tyGuest"}, {"wechat", "weixin"}, {"yidun", "yidunlogin"},
                {"googleplay", "hwProxyGoogle"}, {"facebook", "hwProxyFacebook"}, {"other", "hwProxyFacebook"}};
        for (String[] type : types) {
            HallInterface.loginByThridMode("{\"type\":\"" + type[0] + "\"}");
            assertEquals("login by " + type[1], lastLogin());
        }
    }

    @Test
    public void channelsMapToLoginTypes() throws Exception {
        start();
        // Channel name to login type. Both douyin channels share tiktoklive.
        String[][] channels = {{"XIAOMI", "mi"}, {"HUAWEI", "huawei5"}, {"OPPO", "nearme"}, {"VIVO", "vivo"},
                {"DOUYIN", "tiktoklive"}, {"DOUYINZB", "tiktoklive"}, {"KUAISHOUZB", "kuaishou"},
                {"BILIBILI", "bilibili"}};
        for (String[] channel : channels) {
            DDZConfig.channelName = channel[0];
            HallInterface.loginByChannel("{}");
            assertEquals("login by " + channel[1], lastLogin());
        }
        int logins = logins().size();
        // An empty channel and an unknown channel must start no login, so the count stays the
        // same.
        DDZConfig.channelName = "";
        HallInterface.loginByChannel("{}");
        DDZConfig.channelName = "OTHER";
        HallInterface.loginByChannel("{}");
        assertEquals(logins, logins().size());
    }

    @Test
    public void tokenLoginGoesByChannelThirdModeOrToken() throws Exception {
        startAccepted();
        // With the default XIAOMI channel, a token login goes by channel, giving "mi".
        HallInterface.loginByToken("{\"token\":\"t\"}");
        assertEquals("login by mi", lastLogin());

        // GOOGLE is not in the channel table, so the login follows the googleplay type, giving
        // hwProxyGoogle.
        DDZConfig.channelName = "GOOGLE";
        HallInterface.loginByToken("{\"token\":\"t\",\"lastLoginType\":\"googleplay\",\"type\":\"googleplay\"}");
        assertEquals("login by hwProxyGoogle", lastLogin());
        int logins = logins().size();
        // With no token, no login starts at all.
        HallInterface.loginByToken("{\"action\":\"TOKEN\"}");
        assertEquals(logins, logins().size());
        // With a token but no lastLoginType, the token itself is used. The reply echoes the TOKEN
        // action with code "0".
        HallInterface.loginByToken("{\"action\":\"TOKEN\",\"token\":\"t\"}");
        assertEquals("loginByToken", lastLogin());
        assertEquals("0", lastToGame().getString("code"));
        assertEquals("TOKEN", lastToGame().getString("action"));
    }

    @Test
    public void loginAnswersMapToGameMessages() throws Exception {
        start();
        HallInterface.registerUnityCF("{\"unity_obj\":\"Game\",\"unity_cf\":\"OnMsg\"}");
        // Consent was skipped, so the stub SDK has no activity and answers 1. The game gets code
        // "1".
        HallInterface.loginByThridMode("{\"action\":\"LOGIN\",\"type\":\"wechat\"}");
        assertEquals("1", lastToGame().getString("code"));
        assertEquals("LOGIN", lastToGame().getString("action"));

        // SDK code 3 must map to LOGOUT with "0", and code 4 to LOGOUT with "1". Code 0 with an
        // empty message sends nothing.
        TestSDKAPI.answer(3, "gone");
        HallInterface.loginByThridMode("{\"action\":\"LOGIN\"}");
        assertEquals("{\"code\":\"0\",\"action\":\"LOGOUT\"}", lastToGame().toString());
        TestSDKAPI.answer(4, "gone");
        HallInterface.loginByThridMode("{\"action\":\"LOGIN\"}");
        assertEquals("{\"code\":\"1\",\"action\":\"LOGOUT\"}", lastToGame().toString());
        int sent = toGame().size();
        TestSDKAPI.answer(0, "");
        HallInterface.loginByThridMode("{\"action\":\"LOGIN\"}");
        assertEquals(sent, toGame().size());
    }
}
