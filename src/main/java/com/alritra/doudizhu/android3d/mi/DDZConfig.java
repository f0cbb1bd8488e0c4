/*
 * Mutable static settings read by the SDK wrappers and activities. ClientId and IntClientId are
 * overwritten at application start from manifest metadata, and the other fields keep the values
 * given here.
 */
package com.alritra.doudizhu.android3d.mi;

public class DDZConfig {
    public static String GameServer = "https://gameserver.example";
    public static String ClientId = "Android_5.1_tyGuest,tyAccount.alipay.0-hall6.xiaomi.fhddzapp";
    public static int IntClientId = 29419;
    public static String CloudId = "96";
    public static String GameID = "6";
    public static String AppId = "9999";
    public static String RewardedVideoUid = "rewardedVideo:077";
    public static String ADServer = "https://adserver.example";
    public static String Adid = "YOUR_AD_ID";
    public static String BiLogServer = "https://bilog.example/";
    public static boolean ignoreAd = false;
    public static boolean isDebug = false;
    public static boolean BiEnable = true;
    public static boolean isZsf = true;
    public static String channelName = "XIAOMI";
}
