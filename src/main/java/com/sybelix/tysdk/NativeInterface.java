/*
 * Gives the game device facts, build configuration values and shortcuts to system settings screens
 * or app-store pages. Static methods either read DDZConfig or use the activity that init stores,
 * so init must run before the activity-based calls. The carrier, model and maker getters are
 * instance methods, yet they still rely on that static activity.
 */
package com.sybelix.tysdk;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alritra.doudizhu.android3d.mi.DDZConfig;

public class NativeInterface {
    private static final String TAG = "NativeInterface";

    private static Activity mActivity;

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static int getIntClientId() {
        return DDZConfig.IntClientId;
    }

    public static String getClientId() {
        return DDZConfig.ClientId;
    }

    public static String getChannelName() {
        return DDZConfig.channelName;
    }

    /**
     * Returns the placeholder label when the phone-state permission is missing or reading the
     * subscriber id throws SecurityException. A null id also keeps the placeholder. Otherwise the
     * first matching five-digit prefix picks a label, and any id that matches no prefix gets the
     * "other" label.
     */
    public String getPhoneCarrier() {

        TelephonyManager telephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);

        String carrier = "无法获取运营商信息";
        int permission = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return carrier;
        }
        String mno;
        try {
            mno = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            return carrier;
        }
        if (mno != null) {
            if (mno.startsWith("46000") || mno.startsWith("46002") || mno.startsWith("46007")) {
                // 中国移动
                carrier = "中国移动";
            } else if (mno.startsWith("46001") || mno.startsWith("46006")) {
                // 中国联通
                carrier = "中国联通";
            } else if (mno.startsWith("46003")) {
                // 中国电信
                carrier = "中国电信";
            } else carrier = "其他";
        }
        return carrier;
    }

    public String GetPhoneMode() {
        return Build.MODEL;
    }

    public String GetPhoneMaker() {
        return Build.MANUFACTURER;
    }

    public static boolean isNotificationOpened() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(mActivity);
        boolean isOpen = manager.areNotificationsEnabled();
        if (isOpen) {
            Log.d(TAG, "通知权限已经被打开");
        } else {
            Log.d(TAG, "还没有开启通知权限，点击去开启");
        }
        return isOpen;
    }

    /**
     * Opens this app's details page in system settings. The package name is looked up through
     * package info for the app's own package, and a lookup failure is only printed.
     */
    public static void gotoSetting() {
        String packName = null;
        try {
            packName = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).packageName;

            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", packName, null);
            intent.setData(uri);
            mActivity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the top-level system settings screen with no fallback, so a device without a handler
     * throws ActivityNotFoundException.
     */
    public static void gotoSystemSetting() {
        Intent intent = new Intent();
        intent.setAction("android.settings.SETTINGS");
        mActivity.startActivity(intent);
    }

    public static boolean isZsf() {
        return DDZConfig.isZsf;
    }

    /**
     * 打开指定软件市场对应的 app 详情页
     */
    public static void jumpToAppDetail(String pkName) {
        // The store URI always names this app's package, while pkName only picks which store app
        // handles it. If that store is missing, the caught exception means nothing opens. The
        // new-task flag lets the intent start from any context.
        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);

        intent.setPackage(pkName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
