/*
 * Static readers of device identifiers, app version and build facts for a tracking payload.
 * Platform lookups are wrapped in a catch-all so a missing permission, an absent service or a
 * failed lookup yields an empty string; model, OS version and user agent need no try. Nothing is
 * cached, so each call asks the platform again.
 */
package com.mi.adtracker.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the tracker reports about the device and the app. Each value is an empty string where the
 * platform refuses it.
 */
public class DeviceInfo {

    public static String getImei(Context context) {
        try {
            // A missing service makes the call throw and lands in the catch; the id returned by a
            // working service may still be null.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSystemProperty(String key) {
        try {
            // Reaches a hidden platform class by reflection; any lookup or invoke failure gives
            // the empty string.
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // A null service or denied access lands in the catch; a null connection info would
            // too.
            return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // Any failure from the resolver gives the empty string.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionCode(Context context) {
        try {
            // valueOf turns the int code into text, e.g. 12 becomes "12".
            return String.valueOf(getPackageInfo(context).versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Flag 0 asks for basic info only; NameNotFoundException is left for both callers to catch.
     */
    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getUserAgent() {
        // Reads the JVM property, empty when unset.
        return System.getProperty("http.agent", "");
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCarrier(Context context) {
        try {
            // An absent service lands in the catch; with no network the name may itself be empty.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The current day, yyyyMMdd: the first track call of a new day sends the init again.
     */
    public static String getInitId() {
        // Locale.US keeps the digits ASCII whatever the device locale; the date uses the default
        // time zone, so the day turns at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
