/*
 * Reports ad events as JSON objects of device and app details. Each object is UTF-8 encoded,
 * passed through Encoder and sent by Reporter. trackInit must succeed before fetch, request and
 * show events are sent. Each event method runs trackInit again when DeviceInfo.getInitId() differs
 * from the id saved at the last init.
 */
package com.mi.adtracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mi.adtracker.net.Reporter;
import com.mi.adtracker.util.Config;
import com.mi.adtracker.util.DeviceInfo;
import com.mi.adtracker.util.Encoder;

import org.json.JSONObject;

public final class AdTracker {
    private static final String TAG = "MiAdTracker";
    /**
     * Set to the result of the init report. If a re-init fails, this becomes false and every event
     * method returns false until trackInit succeeds again.
     */
    private static boolean initialized = false;
    private static String jsonCode = "";
    /**
     * Compared by each event method to decide whether a fresh init is needed.
     */
    private static String lastInitId = "";
    /**
     * Kept from the last trackInit call and reused by buildRequest and by the automatic re-init.
     */
    private static Context context;
    private static String channel = "";

    /**
     * If filling the object throws, the stack trace is printed and the partly filled object is
     * still returned, so keys after the failing one are absent.
     */
    private static JSONObject buildRequest(String type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("t", type);
            obj.put("im", DeviceInfo.getImei(context));
            obj.put("sn", DeviceInfo.getSystemProperty("ro.serialno"));
            obj.put("mc", DeviceInfo.getMacAddress(context));
            obj.put("id", DeviceInfo.getAndroidId(context));
            obj.put("ifa", "");
            obj.put("v", DeviceInfo.getVersionCode(context));
            obj.put("sv", "1");
            obj.put("ch", channel);
            obj.put("pl", "a");
            obj.put("ua", DeviceInfo.getUserAgent());
            obj.put("m", DeviceInfo.getModel());
            obj.put("os", DeviceInfo.getOsVersion());
            obj.put("cr", DeviceInfo.getCarrier(context));
            obj.put("pn", context.getPackageName());
            obj.put("vn", DeviceInfo.getVersionName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Config.debug gates the Log.d calls that print each payload before encoding.
     */
    public static void setDebug(boolean debug) {
        Config.debug = debug;
    }

    /**
     * 广告获取埋点
     */
    public static boolean trackFetchedAd() {
        if (!initialized) {
            return false;
        }

        // 初始化标识变化时重新初始化
        if (!lastInitId.equals(DeviceInfo.getInitId())) {
            // If the re-init returns false, the event is dropped. If it throws, the exception is
            // only printed and the event is still sent.
            try {
                if (!trackInit(context, channel)) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 上报埋点
        try {
            JSONObject obj = buildRequest("fetch_ad");
            jsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
            if (Config.debug) {
                Log.d(TAG, "获取到:   sJsonCode:" + obj.toString());
            }
            // The result is Reporter.report's answer. jsonCode is overwritten on every call.
            return Reporter.report(jsonCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * SDK初始化埋点
     *
     * @param context   当前应用的Context
     * @param channel   当前应用的渠道
     * @return          是否初始化成功
     */
    public static boolean trackInit(Context context, String channel)
            throws Exception
    {
        // TextUtils.isEmpty also rejects a null channel. The throw comes before any field changes,
        // so an earlier init stays in force.
        if (context == null || TextUtils.isEmpty(channel)) {
            throw new Exception("Illegal context or adChannel");
        }

        // The application context is stored so that the static field does not keep a shorter-lived
        // component, such as an activity, alive.
        AdTracker.context = context.getApplicationContext();

        AdTracker.channel = channel;

        // The id is saved before reporting. After a failed report, event methods see a matching id
        // and return false rather than retrying the init.
        lastInitId = DeviceInfo.getInitId();

        // 上报初始化埋点
        try {
            JSONObject obj = buildRequest("ini");
            jsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
            initialized = Reporter.report(jsonCode);
            if (Config.debug) {
                Log.d(TAG, "初始化: " + initialized + "  sJsonCode:" + obj.toString());
            }
            return initialized;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception before the assignment, the previous initialized value is returned,
            // which can still be true.
            return initialized;
        }
    }

    /**
     * 广告请求埋点
     */
    public static boolean trackRequestAd() {
        // Same gate and re-init steps as trackFetchedAd, with type "req_ad".
        if (!initialized) {
            return false;
        }

        // 初始化标识变化时重新初始化
        if (!lastInitId.equals(DeviceInfo.getInitId())) {
            try {
                if (!trackInit(context, channel)) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 上报埋点
        try {
            JSONObject obj = buildRequest("req_ad");
            jsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
            if (Config.debug) {
                Log.d(TAG, "请求:   sJsonCode:" + obj.toString());
            }
            return Reporter.report(jsonCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 广告展示埋点
     */
    public static boolean trackShowAd() {
        // Same flow again, with type "show_ad".
        if (!initialized) {
            return false;
        }

        // 初始化标识变化时重新初始化
        if (!lastInitId.equals(DeviceInfo.getInitId())) {
            try {
                if (!trackInit(context, channel)) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 上报埋点
        try {
            JSONObject obj = buildRequest("show_ad");
            jsonCode = Encoder.encode(obj.toString().getBytes("utf-8"));
            if (Config.debug) {
                Log.d(TAG, "展示:   sJsonCode:" + obj.toString());
            }
            return Reporter.report(jsonCode);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
