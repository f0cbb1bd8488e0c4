/*
 * Stand-in for the game SDK's callback interfaces.
 */
package com.alritra.gamesdk.api;

public class SDKCallBack {
    public interface Login {
        void callback(int code, String msg);
    }

    public interface Weixin {
        void callback(int code);
    }

    public interface Exit {
        void callback(int code);
    }

    public interface Base1 {
        void callback(int code, String msg);
    }

    public interface Pay {
        void callback(int code, String msg);
    }
}
