/*
 * Bridges calls from the Unity game to the game SDK and back. Each entry point parses a JSON
 * string, stores its "action" tag in a static field, and then either calls SDKAPI (usually on the
 * UI thread) or publishes an EventBus event. SDK callbacks wrap the code, the action tag and the
 * response into a JSON reply and pass it to postMsgToUnity. That method sends the reply to the
 * object and method that registerUnityCF recorded. init must run first, because login, logout,
 * exit and privacy calls use the activity and login callback it stores. A logout sets hasLogout,
 * which mutes every reply to Unity until the next login call clears it.
 */
package com.sybelix.tysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.excelliance.lbsdk.LebianSdk;
import com.alritra.doudizhu.android3d.mi.DDZConfig;
import com.alritra.doudizhu.android3d.mi.DDZMainActivity;
import com.alritra.doudizhu.android3d.mi.R;
import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKCallBacks;
import com.alritra.gamesdk.event.EventBus;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.event.data.WeixinShareData;
import com.alritra.gamesdk.pay.model.PayType;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HallInterface {

    private static final String TAG = "HallInterface";

    /**
     * Target object and method for UnitySendMessage. Both stay empty until registerUnityCF fills
     * them, and while either is empty postMsgToUnity drops every reply.
     */
    private static String unityObj = "";
    private static String cfName = "";
    /**
     * Set on the UI thread by logout and cleared by each login entry point. While true,
     * postMsgToUnity sends nothing.
     */
    private static boolean hasLogout;
    private static Activity mActivity;

    private static SDKCallBack.Login loginCallBack;
    private static SDKCallBack.Weixin wxShareCallback;
    /**
     * SDK login type chosen by the last third-party or channel login. login() passes it to the
     * SDK, and a successful login publishes it as the registration event.
     */
    private static String loginType = "";
    private static String _userId = "";

    /**
     * The action tags come from the latest request of each kind and are echoed back in replies so
     * Unity can match them. A newer request of the same kind overwrites the tag before an older
     * callback fires.
     */
    private static String ACTION_LOGIN = "";
    private static String ACTION_PAY = "";
    private static String ACTION_SHARE = "";
    /**
     * Fixed tags for replies that no request from Unity supplies.
     */
    private static String ACTION_LOGOUT = "LOGOUT";
    private static String ACTION_CHARGE_TYPE = "CHARGETYPE";

    public static void init(Activity activity) {
        mActivity = activity;

        // One shared callback handles every login path: third-party, channel, password and token.
        loginCallBack = new SDKCallBack.Login() {
            @Override
            public void callback(int code, String msg) {
                Log.d(TAG, "login callback:" + code);
                // An empty message is dropped entirely, including logout codes 3 and 4, so Unity
                // receives nothing.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                // Codes 3 and 4 are reported as a logout with no response body: code 3 becomes "0"
                // and code 4 becomes "1".
                if (code == 3 || code == 4) {
                    try {
                        String logoutCode = (code == 3) ? "0" : "1";
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", logoutCode);
                        jsonObject.put("action", ACTION_LOGOUT);
                        postMsgToUnity(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The code is sent as a string here, while the share and pay replies put
                        // it as a number.
                        jsonObject.put("code", code + "");
                        jsonObject.put("action", ACTION_LOGIN);
                        jsonObject.put("response", msg);
                        postMsgToUnity(jsonObject.toString());

                        // On success, the user id and token are read from the response's "result"
                        // object, after the raw reply has already been posted. The id is kept for
                        // getUserId and handed to analytics, ads, push and survey.
                        if (code == 0) {
                            JSONObject jo = new JSONObject(msg);
                            JSONObject result = jo.optJSONObject("result");
                            String uid = result.optString("userId", "");
                            _userId = uid;

                            String jwt = result.optString("jwttoken", "");
                            GAInterface.SetGAUid(uid);
                            AdInterface.setUserId(uid);
                            PushInterface.setUserId(uid);
                            TYSdkNative.SurveyInterfaceSetUser(uid, jwt);

                            // The registration event carries the loginType of the login that was
                            // started, not a value from the response.
                            EventBus.publish("TTEVENT_REGISTER", loginType);
                            EventBus.publish("DDZEVENT_LOGIN_SUCCESS", uid);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Share results arrive here for shares started through the EventBus events in shareUrl,
        // shareImage and shareMiniProgram, and are tagged with ACTION_SHARE.
        wxShareCallback = new SDKCallBack.Weixin() {

            @Override
            public void callback(int code) {

                Log.d(TAG, "wx share callback:" + code);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", code);
                    jsonObject.put("action", ACTION_SHARE);
                    postMsgToUnity(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Registered globally with the SDK callback holder, not passed per share call.
        SDKCallBacks.getIns().setWeixin(wxShareCallback);
    }

    public static String getUserId() {
        return _userId;
    }

    /**
     * Maps the request's "type" to a mode, then the mode to an SDK login type. For example,
     * "wechat" becomes mode 1 and then "weixin". An unknown type gives mode -1 and leaves
     * loginType as the previous call set it, and login() still runs with that value.
     */
    public static void loginByThridMode(String msg) throws JSONException {
        JSONObject jo = new JSONObject(msg);
        ACTION_LOGIN = jo.optString("action", "");
        String type = jo.optString("type", "");

        int mode;
        switch (type) {
            case "tyGuest":
                mode = 0;
                break;
            case "wechat":
                mode = 1;
                break;
            case "yidun":
                mode = 2;
                break;
            case "googleplay":
                mode = 3;
                break;
            case "facebook":
                mode = 4;
                break;

            default:
                mode = -1;
                break;
        }

        switch (mode) {
            case 0:
                loginType = "tyGuest";
                break;
            case 1:
                loginType = "weixin";
                break;
            case 2:
                loginType = "yidunlogin";
                break;
            case 3:
                loginType = "hwProxyGoogle";
                break;
            case 4:
                loginType = "hwProxyFacebook";
                break;

            default:
                break;
        }

        login();
    }

    /**
     * Chooses the SDK login type from the build's channel name, not from the message. An empty
     * channel name returns without logging in or replying, and an unlisted channel only logs an
     * error.
     */
    public static void loginByChannel(String msg) throws JSONException {
        JSONObject jo = new JSONObject(msg);
        ACTION_LOGIN = jo.optString("action", "");

        String channelName = DDZConfig.channelName;
        if (TextUtils.isEmpty(channelName)) {
            return;
        }

        switch (channelName) {
            case "XIAOMI":
                loginType = "mi";
                break;
            case "HUAWEI":
                loginType = "huawei5";
                break;
            case "OPPO":
                loginType = "nearme";
                break;
            case "VIVO":
                loginType = "vivo";
                break;
            // Both channel names share one SDK login type.
            case "DOUYIN":
            case "DOUYINZB":
                loginType = "tiktoklive";
                break;
            case "KUAISHOUZB":
                loginType = "kuaishou";
                break;
            case "BILIBILI":
                loginType = "bilibili";
                break;

            default:
                Log.e(TAG, "渠道信息错误");
                return;
        }

        login();
    }

    /**
     * Clears hasLogout before dispatching so the login reply can reach Unity. The SDK call itself
     * is posted to the UI thread.
     */
    private static void login() {

        Log.d(TAG, "login by " + loginType);
        hasLogout = false;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAPI.getIns().loginByType(loginType, loginCallBack);
            }
        });
    }

    /**
     * Sends the account and password from the message straight to the SDK and clears hasLogout so
     * the reply is delivered.
     */
    private static void loginByPwd(String msg) throws JSONException {
        hasLogout = false;
        JSONObject jo = new JSONObject(msg);
        ACTION_LOGIN = jo.optString("action", "");
        final String account = jo.optString("account", "");
        final String pwd = jo.optString("pwd", "");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAPI.getIns().loginByPwd(account, pwd, loginCallBack);
            }
        });
    }

    /**
     * For the listed channels, the token in the message is ignored and channel login runs instead.
     * For other builds, a last login type of googleplay or facebook reruns third-party login with
     * the same message, which must then carry a "type" field. Otherwise an empty token returns
     * without a reply.
     */
    public static void loginByToken(String msg) throws JSONException {
        hasLogout = false;

        if ("DOUYIN".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("DOUYINZB".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("KUAISHOUZB".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("OPPO".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("VIVO".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("HUAWEI".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("XIAOMI".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        if ("BILIBILI".equals(DDZConfig.channelName)) {
            loginByChannel(msg);
            return;
        }

        JSONObject jo = new JSONObject(msg);
        ACTION_LOGIN = jo.optString("action", "");
        final String token = jo.optString("token", "");
        String tokenType = jo.optString("lastLoginType", "");

        if ("googleplay".equals(tokenType) || "facebook".equals(tokenType)) {
            loginByThridMode(msg);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }

        Log.d(TAG, "loginByToken");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAPI.getIns().loginByToken(token, loginCallBack);
            }
        });
    }

    /**
     * hasLogout is set inside the UI-thread task, just before the SDK logout. From then on,
     * callback replies, including logout codes 3 and 4, are not posted until a login call resets
     * the flag.
     */
    public static void logout(final boolean isCleanSdk) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hasLogout = true;
                SDKAPI.getIns().logout(isCleanSdk);
            }
        });
    }

    /**
     * Only an exit callback code of 0 kills the process. Any other code leaves the game running.
     */
    public static void exitGame() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKAPI.getIns().exit(new SDKCallBack.Exit() {
                    @Override
                    public void callback(int code) {
                        if (code == 0) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }
                });
            }
        });
    }

    public static boolean isWxAppInstalled() {
        return false;
    }

    /**
     * A picture path, when present, replaces the bundled icon, and picRes stays 0. With no path,
     * the app icon resource is used. An empty page URL returns before publishing. The scene
     * defaults to "1", and a non-numeric scene throws NumberFormatException.
     */
    public static void shareUrl(String msg) throws JSONException {
        JSONObject jo = new JSONObject(msg);
        ACTION_SHARE = jo.optString("action", "");
        final String title = jo.optString("title", "");
        final String des = jo.optString("des", "");
        String scene = jo.optString("scene", "1");
        final String pageUrl = jo.optString("pageurl", "");
        String picPath = jo.optString("picPath", "");
        int picRes = 0;
        if (TextUtils.isEmpty(picPath)) {
            picRes = R.mipmap.app_icon;
        }

        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        final WeixinShareData.UrlData data = new WeixinShareData.UrlData();
        data.title = title;
        data.des = des;
        data.type = Integer.parseInt(scene);
        data.url = pageUrl;
        data.picRes = picRes;
        data.picResPath = picPath;
        EventBus.publish("WEIXIN_SHARE_URL", data);
    }

    /**
     * Publishes without any checks, so an empty picture path is passed on as it is. The result
     * comes back through the share callback.
     */
    public static void shareImage(String msg) throws JSONException {
        JSONObject jo = new JSONObject(msg);
        ACTION_SHARE = jo.optString("action", "");
        String scene = jo.optString("scene", "1");
        String picPath = jo.optString("picPath", "");

        final WeixinShareData.PicData data = new WeixinShareData.PicData();
        data.type = Integer.parseInt(scene);
        data.path = picPath;
        EventBus.publish("WEIXIN_SHARE_PICTURE", data);
    }

    /**
     * "minitype" has no numeric default, so a missing or non-numeric value throws
     * NumberFormatException before anything is published.
     */
    public static void shareMiniProgram(String msg) throws JSONException {
        JSONObject jo = new JSONObject(msg);
        ACTION_SHARE = jo.optString("action", "");
        String miniAppId = jo.optString("miniAppId", "");
        String des = jo.optString("des", "");
        String miniPath = jo.optString("minipath", "");
        String miniType = jo.optString("minitype", "");
        String title = jo.optString("title", "");
        String url = jo.optString("url", "");
        String picPath = jo.optString("picPath", "");

        final WeixinShareData.MiniData data = new WeixinShareData.MiniData();
        data.appId = miniAppId;
        data.des = des;
        data.miniPath = miniPath;
        data.miniProgramType = Integer.parseInt(miniType);
        data.title = title;
        data.url = url;
        data.picResPath = picPath;
        EventBus.publish("WEIXIN_SHARE_MINI", data);
    }

    /**
     * The order id goes into the request's appInfo field, while the caller's appInfo travels in
     * the extra map. On success, both are added back into the SDK result, which is posted under
     * the fixed CHARGETYPE tag. Non-zero codes are only logged, so Unity gets no reply.
     */
    public static void getChargeType(String msg) throws JSONException {
        Log.d(TAG, "getChargeType :" + msg);

        JSONObject jo = new JSONObject(msg);

        String productId = jo.optString("productId", "");
        String productName = jo.optString("productName", "");
        String productCount = jo.optString("productCount", "");
        String gameId = jo.optString("gameId", "");
        final String orderId = jo.optString("orderId", "");
        String productPrice = jo.optString("productPrice", "");

        String appInfo = jo.optString("appInfo", "");

        PayEventData.PayReq data = new PayEventData.PayReq();
        data.prodId = productId;
        data.prodName = productName;
        data.prodCount = productCount;
        data.prodPrice = productPrice;
        data.appInfo = orderId;
        data.gameId = gameId;
        HashMap<String, String> extra = new HashMap<>();
        extra.put("appInfo", appInfo);
        data.extra = extra;

        SDKAPI.getIns().charge(data, new SDKCallBack.Base1() {
            @Override
            public void callback(int code, String msg) {
                if (code == 0) {
                    try {
                        Log.d("doomskysay", msg);
                        JSONObject result = new JSONObject(msg);
                        result.put("appInfo", appInfo);
                        result.put("orderId", orderId);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", code);
                        jsonObject.put("action", ACTION_CHARGE_TYPE);
                        jsonObject.put("response", result.toString());
                        postMsgToUnity(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.d("doomskysay", "code:" + code + " msg:" + msg);
                }
            }
        });
    }

    /**
     * Missing count and price default to "1" and "0". The payment type goes into the PayType model
     * and later into the analytics event as the pay channel. As in getChargeType, the order id
     * fills appInfo and the caller's appInfo goes into extra.
     */
    public static void payNew(String msg) throws JSONException {
        Log.d("doomskysay", "payNew :" + msg);

        JSONObject jo = new JSONObject(msg);
        ACTION_PAY = jo.optString("action", "");
        final String payType = jo.optString("payType", "");
        final String productId = jo.optString("productId", "");
        final String productName = jo.optString("productName", "");
        final String productCount = jo.optString("productCount", "1");
        final String productPrice = jo.optString("productPrice", "0");
        final String orderId = jo.optString("orderId", "");

        final String appInfo = jo.optString("appInfo", "");

        PayType payTypeModel = new PayType();
        payTypeModel.paytype = payType;

        PayEventData.PayData payData = new PayEventData.PayData();

        PayEventData.PayReq data = new PayEventData.PayReq();
        data.prodId = productId;
        data.prodName = productName;
        data.prodCount = productCount;
        data.prodPrice = productPrice;
        data.appInfo = orderId;

        HashMap<String, String> extra = new HashMap<>();
        extra.put("appInfo", appInfo);
        data.extra = extra;
        payData.payReq = data;

        SDKCallBack.Pay payCallback = new SDKCallBack.Pay() {
            @Override
            public void callback(int code, String msg) {
                // The raw reply is posted for every code. Purchase events follow only when the
                // code is 0 and the response holds a "result" object.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("code", code);
                    obj.put("action", ACTION_PAY);
                    obj.put("response", msg);
                    postMsgToUnity(obj.toString());

                    //充值成功
                    if (code == 0) {
                        JSONObject jo = new JSONObject(msg);
                        JSONObject result = jo.optJSONObject("result");
                        if (result == null) {
                            return;
                        }

                        JSONObject ev = new JSONObject();
                        ev.put("product_type", "diamond");
                        ev.put("product_name", productName);
                        ev.put("product_id", productId);
                        ev.put("product_num", productCount);
                        ev.put("pay_channel", payType);
                        ev.put("pay_currency", "¥");
                        ev.put("pay_result", "true");
                        ev.put("pay_price", productPrice);

                        EventBus.publish("TTEVENT_PURCHASE", ev.toString());

                        Map<String, String> data = new HashMap<>();
                        data.put("product_id", productId);
                        EventBus.publish("DDZEVENT_PAY_SUCCESS", data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        SDKAPI.getIns().payNew(payData, payTypeModel, payCallback);
    }

    /**
     * gameId has an empty default, so a missing or non-numeric value throws NumberFormatException
     * before the SDK is called. Unlike payNew, the pay channel in the analytics event comes from
     * the response's result rather than the request.
     */
    public static void pay(final String msg) throws JSONException {

        Log.d(TAG, "pay product:" + msg);

        JSONObject jo = new JSONObject(msg);
        ACTION_PAY = jo.optString("action", "");
        final String productId = jo.optString("productId", "");
        final String productName = jo.optString("productName", "");
        final String productCount = jo.optString("productCount", "");
        String gameId = jo.optString("gameId", "");
        final String orderId = jo.optString("orderId", "");
        final String productPrice = jo.optString("productPrice", "0");

        final String appInfo = jo.optString("appInfo", "");

        HashMap<String, String> extra = new HashMap<>();
        extra.put("appInfo", appInfo);

        SDKAPI.getIns().pay(productId, productName, productCount, Integer.parseInt(gameId),
                new SDKCallBack.Pay() {
                    @Override
                    public void callback(int code, String msg) {
                        Log.d(TAG, "pay callback:[" + msg + "]");
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("code", code);
                            obj.put("action", ACTION_PAY);
                            obj.put("response", msg);
                            postMsgToUnity(obj.toString());

                            //充值成功
                            if (code == 0) {
                                JSONObject jo = new JSONObject(msg);
                                JSONObject result = jo.optJSONObject("result");
                                if (result == null) {
                                    return;
                                }

                                JSONObject ev = new JSONObject();
                                ev.put("product_type", "diamond");
                                ev.put("product_name", productName);
                                ev.put("product_id", productId);
                                ev.put("product_num", productCount);
                                ev.put("pay_channel", result.optString("payType", ""));
                                ev.put("pay_currency", "¥");
                                ev.put("pay_result", "true");
                                ev.put("pay_price", productPrice);

                                EventBus.publish("TTEVENT_PURCHASE", ev.toString());

                                Map<String, String> data = new HashMap<>();
                                data.put("product_id", productId);
                                EventBus.publish("DDZEVENT_PAY_SUCCESS", data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, orderId, extra);
    }

    /**
     * An empty message keeps the previous target. Missing keys set empty strings, which stops all
     * replies to Unity.
     */
    public static void registerUnityCF(String msg) throws JSONException {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        JSONObject jo = new JSONObject(msg);
        unityObj = jo.optString("unity_obj", "");
        cfName = jo.optString("unity_cf", "");
    }

    /**
     * Replies are silently dropped when no target is registered or after a logout, so callers get
     * no error.
     */
    public static void postMsgToUnity(String msg) {
        if (TextUtils.isEmpty(unityObj) || TextUtils.isEmpty(cfName) || hasLogout) {
            return;
        }

        Log.d(TAG, "Post msg to unity");
        UnityPlayer.UnitySendMessage(unityObj, cfName, msg);
    }

    /**
     * The server overrides must come before SDK init, because init reads DDZConfig.GameServer. The
     * config text is looked up under the numeric client id written as a string key, and an entry
     * without "isZsf" sets the flag to true.
     */
    public static void userAccepted() {
        Application app = mActivity.getApplication();


        if (!DDZConfig.isZsf) {
            String str = FileHandler.readSdcard();
            if (!TextUtils.isEmpty(str)) {

                try {
                    JSONObject jo = new JSONObject(str);
                    JSONObject clientJo = jo.optJSONObject("" + DDZConfig.IntClientId);
                    if (null != clientJo) {
                        String gameserver = clientJo.optString("gameserver", "");
                        String adserver = clientJo.optString("adserver", "");
                        boolean isZsf = clientJo.optBoolean("isZsf", true);
                        DDZConfig.GameServer = gameserver;
                        DDZConfig.ADServer = adserver;
                        DDZConfig.isZsf = isZsf;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A non-numeric DDZConfig.AppId makes parseInt throw here, and the steps after this line
        // do not run.
        SDKAPI.getIns().init(mActivity, Integer.parseInt(DDZConfig.AppId), DDZConfig.ClientId, DDZConfig.GameServer);

        SDKAPI.getIns().lightModeEnable();
        SDKAPI.getIns().onActivityStart(mActivity);
        GrowAnalyticsAgent.GetInstance().init(app);
        TYSdkNative.onApplicationCreate(app);
        PushInterface.acceptOverInit(mActivity);
        LebianSdk.setPrivacyChecked(app, mActivity.getApplicationContext());

    }

    /**
     * Runs the acceptance steps at most once per install, using a flag in shared preferences. The
     * event is published before userAccepted. The flag is written only after userAccepted returns,
     * so if it throws, a later call runs the steps again.
     */
    public static void userAcceptedPrivacy() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences sharedPreferences = mActivity.getApplicationContext()
                        .getSharedPreferences("SAVE_PRICAVY_STATE",Context.MODE_PRIVATE);
                boolean isClickPrivacy = sharedPreferences.getBoolean("privacyClickState", false);
                if (!isClickPrivacy) {
                    EventBus.publish("DDZEVENT_USER_ACCEPTED", "");
                    userAccepted();
                    SharedPreferences.Editor editor =  sharedPreferences.edit();
                    editor.putBoolean("privacyClickState", true);
                    editor.apply();
                }
            }
        });

    }

    /**
     * An empty message is ignored. A message without "addr" passes an empty address to the SDK.
     */
    public static void setDebugServerAddr(String msg) throws JSONException{
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        JSONObject jo = new JSONObject(msg);
        final String addr = jo.optString("addr", "");
        SDKAPI.getIns().updateServer(addr);
        Log.d(TAG, "set debug server:" + addr);
    }

    public static void hideSplashImage() {
        // The activity given to init must be a DDZMainActivity, or this cast throws
        // ClassCastException.
        DDZMainActivity activity = (DDZMainActivity)mActivity;
        activity.deleteSplashImage();
    }

    /**
     * Posts the result of the post-update check first, then starts the update query on the UI
     * thread.
     */
    public static void LeBianQueryUpdate() throws JSONException{
        boolean isTripartiteUpdate = LebianSdk.afterUpdate();

        JSONObject jo = new JSONObject();
        jo.put("action", "LeBianAfterUpdate");
        jo.put("isUp", isTripartiteUpdate);
        postMsgToUnity(jo.toString());

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LebianSdk.queryUpdate(mActivity.getApplicationContext(),null,null);
            }
        });
    }
}
