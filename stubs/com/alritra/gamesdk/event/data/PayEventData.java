/*
 * Stand-in for the game SDK's payment request data.
 */
package com.alritra.gamesdk.event.data;

import java.util.Map;

public class PayEventData {
    public static class PayReq {
        public String prodId;
        public String prodName;
        public String prodCount;
        public String prodPrice;
        public String appInfo;
        public String gameId;
        public Map<String, String> extra;
    }

    public static class PayData {
        public PayReq payReq;
    }
}
