/*
 * Adapts one interstitial SDK to InterstitialPlatform, where the work is split unusually between
 * the two methods. loadInterstitial creates the SDK ad object once and attaches callbacks, but it
 * does not fetch anything. show() starts the fetch with loadAD, and onADReceive then reports
 * loaded and displays the ad right away. So the expected order is loadInterstitial, then show;
 * calling show first does nothing unless the SDK class is missing.
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.InterstitialListener;
import com.elvatix.adunion.interstitial.api.InterstitialPlatform;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

/**
 * GdtInterstitialAdapter
 */
public class InterstitialGdtAdapter implements InterstitialPlatform {

    /**
     * Created on the first successful load and reused afterwards, so the app and position ids from
     * that first call remain in effect.
     */
    private InterstitialAD gdtAd;

    /**
     * Stored so that show() can report a missing SDK to the same listener.
     */
    private InterstitialListener listener;

    @Override
    public void loadInterstitial(Activity activity, AdConfig positionData, final InterstitialListener listener) {
        this.listener = listener;
        if (ClassUtils.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
            }
            return;
        }
        if (gdtAd == null) {
            gdtAd = new InterstitialAD(activity, positionData.appId, positionData.positionId);
        }
        // Replaced on every load call, so only the latest listener gets callbacks.
        gdtAd.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onADReceive() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
                // Display happens here, after the listener has been told the ad loaded, rather
                // than inside show().
                if (gdtAd != null) {
                    gdtAd.show();
                }
            }

            @Override
            public void onADClicked() {
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialClicked();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if (adError != null) {
                    String logMsg = String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg());
                    LogUtils.e("GDT", logMsg);
                }
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(adError.getErrorMsg());
                }
            }

            @Override
            public void onADClosed() {
                super.onADClosed();
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialClosed();
                }
            }
        });
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists("com.qq.e.ads.interstitial.InterstitialAD")) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.qq.e.ads.interstitial.InterstitialAD"));
            }
            return;
        }
        if (gdtAd != null) {
            // Only starts the request; display follows in onADReceive.
            gdtAd.loadAD();
        }
    }
}
