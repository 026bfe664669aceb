/*
 * Adapts an interstitial-video SDK to InterstitialPlatform. Each loadInterstitial call builds a
 * new handler for the position id, attaches a listener and starts the load. show() later asks that
 * handler to display the ad, posted through ThreadUtils.runOnMainThread. The SDK's callbacks are
 * mapped onto the listener's four methods. Video-load success and ad-shown events are only logged,
 * and show failures are reported as load failures. Availability of the SDK is judged by the class
 * name passed to ClassUtils in both methods.
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.InterstitialListener;
import com.elvatix.adunion.interstitial.api.InterstitialPlatform;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;

/**
 * InterstitialMintegral
 */
public class InterstitialMintegralAdapter implements InterstitialPlatform {

    /**
     * Replaced on each successful load; it stays null until the first one, which show() checks
     * before using it.
     */
    private MTGInterstitialVideoHandler handler;
    /**
     * Kept so show() can report a missing SDK.
     */
    private InterstitialListener listener;

    @Override
    public void loadInterstitial(Activity activity, AdConfig info, final InterstitialListener listener) {
        this.listener = listener;
        if (ClassUtils.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
            }
            return;
        }
        // Only positionId is passed; the config's appId is not used by this adapter.
        handler = new MTGInterstitialVideoHandler(activity, info.positionId);
        handler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(String unitId) {
                LogUtils.i("MobvistaInterstitial", "-onLoadSuccess-");
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                LogUtils.i("MobvistaInterstitial", "-onLoadSuccess-");
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                LogUtils.i("MobvistaInterstitial", "-onLoadSuccess-");
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(errorMsg);
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.i("MobvistaInterstitial", "-onLoadSuccess-");
            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                LogUtils.i("MobvistaInterstitial", "-onAdClose-");
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
            }

            @Override
            public void onShowFail(String errorMsg) {
                LogUtils.i("MobvistaInterstitial", "-onShowFail-" + errorMsg);
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(errorMsg);
                }
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                LogUtils.i("MobvistaInterstitial", "-onVideoAdClicked-");
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialClicked();
                }
            }
        });
        // Starts the fetch; the outcome arrives through onLoadSuccess or onVideoLoadFail.
        handler.load();
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists("com.mintegral.msdk.out.MTGInterstitialHandler")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.mintegral.msdk.out.MTGInterstitialHandler"));
            }
            return;
        }
        if (handler != null) {
            // The runnable reads the handler field when it runs, so a reload in the meantime means
            // the newer handler is shown.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    handler.show();
                }
            });
        }
    }
}
