/*
 * Base class for the Robolectric tests. It resets the statics the app keeps between tests, starts
 * DDZMainActivity through Robolectric, and reads results from ShadowLog. A message for the game
 * shows up as a "Unity" log line that starts with the registered object and callback, so toGame
 * and lastToGame only see messages once startAccepted or a test has called registerUnityCF.
 */
package com.alritra.doudizhu.android3d.mi;

import com.alritra.survey.SurveyAPI;
import com.sybelix.tysdk.HallInterface;
import com.sybelix.tysdk.SurveyInterface;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as it starts itself and reads what reaches the game and the event bus. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The prefix is unity_obj "Game", a dot, unity_cf "OnMsg" and a space, as registered in
     * startAccepted. toGame strips it and leaves the JSON payload.
     */
    static final String GAME = "Game.OnMsg ";

    @Before
    public void resetStatics() throws Exception {
        // These restore the defaults that configFileOverridesServers and the channel tests change.
        DDZConfig.isZsf = true;
        DDZConfig.GameServer = "https://gameserver.example";
        DDZConfig.ADServer = "https://adserver.example";
        DDZConfig.channelName = "XIAOMI";
        set(HallInterface.class, null, "unityObj", "");
        set(HallInterface.class, null, "cfName", "");
        set(HallInterface.class, null, "hasLogout", false);
        set(SurveyInterface.class, null, "surveyInfo", "");
        set(SurveyAPI.class, SurveyAPI.getInstance(), "surveyInfo", "");
        // Clearing SDKAPI.ins makes getIns build a fresh stub. This drops any TestSDKAPI answer
        // and any init from an earlier test.
        TestSDKAPI.use(null);
    }

    /**
     * Private fields are set by reflection. Pass a null target for a static field and the instance
     * for SurveyAPI's field.
     */
    private static void set(Class<?> c, Object target, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    static DDZMainActivity start() {
        return Robolectric.buildActivity(DDZMainActivity.class).setup().get();
    }

    /** Starts the game, accepts the privacy terms and registers the game's callback. */
    static DDZMainActivity startAccepted() throws Exception {
        DDZMainActivity activity = start();
        HallInterface.userAcceptedPrivacy();
        HallInterface.registerUnityCF("{\"unity_obj\":\"Game\",\"unity_cf\":\"OnMsg\"}");
        return activity;
    }

    static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Matches on a substring, so text may be any part of a logged message.
     */
    static boolean logged(String tag, String text) {
        for (String msg : logs(tag)) {
            if (msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static List<String> toGame() {
        List<String> out = new ArrayList<>();
        for (String msg : logs("Unity")) {
            if (msg.startsWith(GAME)) {
                out.add(msg.substring(GAME.length()));
            }
        }
        return out;
    }

    static JSONObject lastToGame() throws Exception {
        List<String> sent = toGame();
        // Throws IndexOutOfBoundsException when nothing has reached the game yet.
        return new JSONObject(sent.get(sent.size() - 1));
    }
}
