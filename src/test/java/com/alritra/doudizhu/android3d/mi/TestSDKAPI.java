/*
 * Replaces the SDK singleton through SDKAPI's protected static ins, so calls made through getIns
 * reach this subclass. Both logins by type and both pay calls answer at once with the code and
 * message given. Everything else, including init and logout, is inherited from SDKAPI.
 */
package com.alritra.doudizhu.android3d.mi;

import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.pay.model.PayType;

import java.util.Map;

/** Test-only game SDK that answers login and pay with the code and message it is given. */
class TestSDKAPI extends SDKAPI {
    private final int code;
    private final String msg;

    private TestSDKAPI(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    static void answer(int code, String msg) {
        use(new TestSDKAPI(code, msg));
    }

    /**
     * Passing null clears the singleton, so the next getIns builds a plain SDKAPI.
     */
    static void use(SDKAPI sdk) {
        ins = sdk;
    }

    @Override
    public void loginByType(String type, SDKCallBack.Login callback) {
        // The login type is ignored. Each login gets the same fixed answer, whether or not init
        // has run.
        callback.callback(code, msg);
    }

    @Override
    public void payNew(PayEventData.PayData payData, PayType payType, SDKCallBack.Pay callback) {
        callback.callback(code, msg);
    }

    @Override
    public void pay(String prodId, String prodName, String prodCount, int gameId, SDKCallBack.Pay callback,
                    String orderId, Map<String, String> extra) {
        callback.callback(code, msg);
    }
}
