/*
 * Stand-in for the game SDK's WeChat share data.
 */
package com.alritra.gamesdk.event.data;

public class WeixinShareData {
    public static class UrlData {
        public String title;
        public String des;
        public int type;
        public String url;
        public int picRes;
        public String picResPath;
    }

    public static class PicData {
        public int type;
        public String path;
    }

    public static class MiniData {
        public String appId;
        public String des;
        public String miniPath;
        public int miniProgramType;
        public String title;
        public String url;
        public String picResPath;
    }
}
