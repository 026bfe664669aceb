/*
 * Adapts one Lmjoy interstitial placement to the Valretix ad listener and reporting flow. preload
 * checks that the SDK class is present, validates its arguments and then initializes the SDK on
 * the UI thread. The static sdkState and waiting list are shared by every instance, so only one
 * init runs at a time and each instance queued behind it is handed the same result. Once the SDK
 * is ready, loadAd requests an ad whose LmAdListener callbacks update statusCode, report events
 * and notify the InterstitialListener. show relies on the numeric id that a successful preload
 * stored.
 */
package com.valretix.platform.lmjoy;

import android.app.Activity;
import android.text.TextUtils;

import com.lm.listener.LmListener;
import com.lm.sdk.LmAdSdk;
import com.valretix.ValretixAdsError;
import com.valretix.adutil.report.AdReporter;
import com.valretix.common.utils.LogUtil;
import com.valretix.listener.InterstitialListener;
import com.valretix.platform.proxy.ParameterMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Lmjoy 平台插屏广告 adapter
 */
public class LmjoyInterstitial extends InterstitialAdapter {
    /**
     * Lmjoy SDK 在 APK 中的类名
     */
    public static final String CLASS_NAME = "com.lm.sdk.LmAdSdk";

    /**
     * Sent as the DSP id in every report and passed as the source name to onAdShow.
     */
    public static final String NAME = "Lmjoy";
    /**
     * 此 adapter 的版本号
     */
    public static final String VERSION = "2.0.1";

    /**
     * 日志 TAG
     */
    private static final String TAG = "ValretixAds_" + LmjoyInterstitial.class.getSimpleName();

    /**
     * These values are used both by the shared sdkState and by each instance's statusCode;
     * statusCode also takes the value 4 after any failure callback.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_CLOSED = 3;

    /**
     * Static, so it is shared across all adapter instances; IDLE or CLOSED lets the next preload
     * start an init, LOADING queues the caller, READY loads at once.
     */
    private static int sdkState = STATE_IDLE;

    /**
     * Init listeners of the instances whose preload came while an init was in progress; the
     * init's result is passed on to each of them.
     */
    private static final List<SdkInitListener> waiting = new ArrayList<>();

    /**
     * Activity实例
     */
    private Activity activity;
    /**
     * 广告流程监听器
     */
    private InterstitialListener listener;
    /**
     * 广告实例状态：0 空闲，1 加载中，2 就绪，3 已关闭，4 失败
     */
    private int statusCode = STATE_IDLE;
    /**
     * Valretix 平台为相应广告主分配的 blockId
     */
    private String blockId = "";
    /**
     * Lmjoy 平台分配的 app key
     */
    private String appKey = "";
    /**
     * Lmjoy 平台分配的 block id
     */
    private int numericBlockId = -1;

    /**
     * Reports the ad event
     *
     * @param event the event to report
     */
    private void reportEvent(String event) {
        // Each report carries the event code, this adapter's name and version, and the Valretix
        // blockId stored by the last successful preload.
        AdReporter.ReportEvent reportEvent = new AdReporter.ReportEvent().setEventType(event).setDspId(NAME).setDspVersion(VERSION).setBlockId(blockId);
        AdReporter.getInstance().reportInterstitial(reportEvent);
    }

    @Override
    public int getStatusCode(String blockId) {
        // The blockId argument is not consulted; the result is this instance's own statusCode.
        return statusCode;
    }

    @Override
    public void preload(Activity activity, String appKey, final String thirdPartyBlockId, String platKey, String blockId, InterstitialListener listener) {
        try {
            // When the SDK is not on the classpath, preload returns without calling the listener
            // or changing any state.
            Class.forName(CLASS_NAME);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Each check that fails logs, reports INVALID_ARGUMENT for our blockId through the
        // listener passed in (it is not stored yet) and stops; fields assigned by earlier checks
        // stay assigned.
        if (activity == null) {
            String errorMsg = ParameterMessages.getParameterEmptyLogger("activity");
            LogUtil.e(TAG, errorMsg);
            if (listener != null) {
                listener.onAdFailed(blockId, ValretixAdsError.INVALID_ARGUMENT, errorMsg);
            }
            return;
        }
        this.activity = activity;

        if (TextUtils.isEmpty(appKey)) {
            String errorMsg = ParameterMessages.getParameterEmptyLogger("appKey");
            LogUtil.e(TAG, errorMsg);
            if (listener != null) {
                listener.onAdFailed(blockId, ValretixAdsError.INVALID_ARGUMENT, errorMsg);
            }
            return;
        }
        this.appKey = appKey;

        if (TextUtils.isEmpty(thirdPartyBlockId)) {
            String errorMsg = ParameterMessages.getParameterEmptyLogger("blockId");
            LogUtil.e(TAG, errorMsg);
            if (listener != null) {
                listener.onAdFailed(blockId, ValretixAdsError.INVALID_ARGUMENT, errorMsg);
            }
            return;
        }

        // For example "12" becomes 12, while "abc" throws NumberFormatException, which is caught
        // and leaves -1; that value, like "0" or "-5", is then rejected by the check below.
        int tmpBlockId = -1;
        try {
            tmpBlockId = Integer.valueOf(thirdPartyBlockId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tmpBlockId <= 0) {
            String errorMsg = ParameterMessages.getParameterInvalidLogger("blockId");
            LogUtil.e(TAG, errorMsg);
            if (listener != null) {
                listener.onAdFailed(blockId, ValretixAdsError.INVALID_ARGUMENT, errorMsg);
            }
            return;
        }
        // These fields are only set once every check has passed, so a rejected call leaves the
        // previous listener and blockId in place.
        numericBlockId = tmpBlockId;
        this.blockId = blockId;
        this.listener = listener;
        LogUtil.i(TAG, "Preload app key is " + appKey + ", our block id is " + blockId + ", block id is " + thirdPartyBlockId);
        reportEvent("03");

        // The sdkState test and update happen inside this runnable, on the activity's UI thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While an init is in progress, this instance waits for its result instead of
                // starting another.
                if (sdkState == STATE_LOADING || sdkState == STATE_READY) {
                    if (sdkState == STATE_READY) {
                        loadAd();
                    } else {
                        waiting.add(new SdkInitListener());
                    }
                    return;
                }
                // Reached from IDLE, or from CLOSED after an earlier failure, so a failed init is
                // retried by the next preload.
                sdkState = STATE_LOADING;
                LmAdSdk.adSdkInit(LmjoyInterstitial.this.activity, new SdkInitListener(), LmjoyInterstitial.this.appKey, "default");
            }
        });
    }

    private void loadAd() {
        // An instance that is already loading or holding a ready ad makes no second request; any
        // other status (idle, closed or 4) starts one.
        switch (statusCode) {
            case STATE_READY:
            case STATE_LOADING:
                return;
            default:
                break;
        }
        statusCode = STATE_LOADING;
        // The callbacks for this request go to an LmAdListener, which moves statusCode on to ready
        // or failed.
        LmAdSdk.adIntervalInit(activity, numericBlockId, new LmAdListener());
    }

    @Override
    public void show(final Activity activity, String blockId, String platKey) {
        // Event "14" is reported before the show is posted to the UI thread, whatever the current
        // statusCode.
        reportEvent("14");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This shows on the activity passed in, using the numeric id parsed by preload.
                LmAdSdk.adIntervalShow(activity, numericBlockId);
            }
        });
    }

    /**
     * Hands the listeners waiting for the init over once, for its result to be passed on.
     */
    private static List<SdkInitListener> takeWaiting() {
        // The list is copied and then cleared, so each waiter is notified once and a later init
        // does not reach it again.
        List<SdkInitListener> taken = new ArrayList<>(waiting);
        waiting.clear();
        return taken;
    }

    /**
     * These callbacks are for SDK initialization only. A success moves the shared state to ready
     * and loads this instance's ad, and those of the waiting instances.
     */
    private class SdkInitListener implements LmListener {
        @Override
        public void onAdPresent(String msg) {
            LogUtil.v(TAG, "LmAdSdk onAdPresent: " + msg);
        }

        @Override
        public void onAdNoAd(String msg) {
            LogUtil.v(TAG, "LmAdSdk onAdNoAd: " + msg);
        }

        @Override
        public void onAdInitSucessed(String msg) {
            LogUtil.v(TAG, "LmAdSdk onAdInitSucessed: " + msg);
            // sdkState becomes ready before the waiters are told, so a preload arriving meanwhile
            // loads directly instead of queueing.
            sdkState = STATE_READY;
            loadAd();
            // Each waiter runs this same method for its own instance, which calls that instance's
            // loadAd; its takeWaiting call finds the list already empty, so the forwarding goes
            // only one level deep.
            for (SdkInitListener waiter : takeWaiting()) {
                waiter.onAdInitSucessed(msg);
            }
        }

        @Override
        public void onAdInitFailed(String msg) {
            // CLOSED lets a later preload start a fresh init.
            sdkState = STATE_CLOSED;
            LogUtil.v(TAG, "Third-party interstitial ads SDK initialize failure. <" + msg + ">");
            // Only this instance's status and listener are set here; each waiter sets its own when
            // the failure is forwarded to it.
            statusCode = 4;
            if(listener != null){
                listener.onAdFailed(blockId, ValretixAdsError.THIRD_PARTY_ERROR, "Third-party interstitial ads SDK initialize failure. <" + msg + ">");
            }
            for (SdkInitListener waiter : takeWaiting()) {
                waiter.onAdInitFailed(msg);
            }
        }

        @Override
        public void onAdFailed(String msg) {
            // Handled like an init failure: the shared state closes, this instance fails and every
            // waiter receives the same message.
            sdkState = STATE_CLOSED;
            LogUtil.v(TAG, "Third-party interstitial ads SDK load failure. <" + msg + ">");
            statusCode = 4;
            if(listener != null){
                listener.onAdFailed(blockId, ValretixAdsError.THIRD_PARTY_ERROR, "Third-party interstitial ads SDK load failure. <" + msg + ">");
            }
            for (SdkInitListener waiter : takeWaiting()) {
                waiter.onAdFailed(msg);
            }
        }

        @Override
        public void onAdClosed(String msg) {
            LogUtil.v(TAG, "LmAdSdk onAdClosed: " + msg);
        }

        @Override
        public void onAdClick(String msg) {
            LogUtil.v(TAG, "LmAdSdk onAdClick: " + msg);
        }
    }


    /**
     * Handles the ad callbacks for one load request and keeps this instance's statusCode and
     * listener in step with them.
     */
    private class LmAdListener implements LmListener {
        @Override
        public void onAdInitSucessed(String msg) {
            LogUtil.d(TAG, "Third-party interstitial ads initialize success. <" + msg + ">");

            // The READY status makes loadAd skip new requests until a close or a failure resets
            // it.
            statusCode = STATE_READY;
            reportEvent("04");
            if(listener != null) {
                listener.onCacheReady(blockId);
            }
        }

        @Override
        public void onAdInitFailed(String msg) {
            LogUtil.v(TAG, "Third-party interstitial ads initialize failure. <" + msg + ">");
            statusCode = 4;
            if(listener != null){
                listener.onAdFailed(blockId, ValretixAdsError.THIRD_PARTY_ERROR, "Third-party interstitial ads initialize failure. <" + msg + ">");
            }
        }

        @Override
        public void onAdPresent(String msg) {
            LogUtil.v(TAG, "Third-party interstitial ads is showing.<" + msg + ">");
            // Event "05" is reported each time the ad is presented, before onAdShow.
            reportEvent("05");
            if(listener != null){
                listener.onAdShow(blockId, NAME);
            }
        }

        @Override
        public void onAdNoAd(String msg) {
            LogUtil.v(TAG, "Third-party interstitial ads is no fill.<" + msg + ">");
            // No fill sets status 4, which lets a later loadAd request again.
            statusCode = 4;
            if(listener != null){
                listener.onAdFailed(blockId, ValretixAdsError.THIRD_PARTY_ERROR, "Third-party interstitial ads is no fill.<" + msg + ">");
            }
        }

        @Override
        public void onAdFailed(String msg) {
            LogUtil.v(TAG, "Third-party interstitial ads load failure. <" + msg + ">");
            // Status 4 sets this instance to failed, so a later loadAd may request again.
            statusCode = 4;
            if(listener != null){
                listener.onAdFailed(blockId, ValretixAdsError.THIRD_PARTY_ERROR, "Third-party interstitial ads load failure. <" + msg + ">");
            }
        }

        @Override
        public void onAdClosed(String msg) {
            LogUtil.v(TAG, "Third-party interstitial ads is closed. <" + msg + ">");
            // STATE_CLOSED is neither loading nor ready, so the next loadAd after a close requests a
            // fresh ad.
            statusCode = STATE_CLOSED;
            reportEvent("07");
            if(listener != null){
                listener.onAdClose(blockId);
            }
        }

        @Override
        public void onAdClick(String msg) {
            LogUtil.v(TAG, "LmAdSdk adIntervalInit onAdClick: " + msg);
            // Event "06" is reported before the click is forwarded.
            reportEvent("06");
            if(listener != null){
                listener.onAdClick(blockId);
            }
        }
    }
}
