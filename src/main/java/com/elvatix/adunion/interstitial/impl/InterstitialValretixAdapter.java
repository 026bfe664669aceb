/*
 * Adapts a third interstitial SDK in which loading is left to the SDK and this class only
 * displays. loadInterstitial stores the activity, config and listener and creates the ad object
 * once. show() checks that the SDK reports an ad ready for the stored position id, and only then
 * displays it with a callback. If no ad is ready, the listener gets a "no ad filling" failure.
 * Display, dismissal, click and error events map onto the listener.
 */
package com.elvatix.adunion.interstitial.impl;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.error.ErrorFactory;
import com.elvatix.adunion.listener.InterstitialListener;
import com.elvatix.adunion.interstitial.api.InterstitialPlatform;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;
import com.valretix.ValretixInterstitialAd;

/**
 * ValretixInterstitialAdapter
 */
public class InterstitialValretixAdapter implements InterstitialPlatform {

    private ValretixInterstitialAd valretixAd;

    /**
     * Set on every successful load; its positionId is used for both the readiness check and the
     * display.
     */
    private AdConfig positionData;

    /**
     * The activity from the latest load; show() displays the ad on it.
     */
    private Activity activity;

    private InterstitialListener listener;


    @Override
    public void loadInterstitial(Activity activity, AdConfig positionData, final InterstitialListener listener) {

        // The check comes before the fields are stored, so a failed check leaves the earlier
        // activity, config and listener in place.
        if (ClassUtils.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }
        this.positionData = positionData;
        this.activity = activity;
        this.listener = listener;
        // Created once from the first activity and reused; later loads only update the stored
        // fields.
        if (valretixAd == null) {
            valretixAd = new ValretixInterstitialAd(activity);
        }
    }

    @Override
    public void show() {
        if (ClassUtils.isClassNotExists("com.valretix.ValretixInterstitialAd")) {
            if (listener != null) {
                listener.onInterstitialLoadFailed(ErrorFactory.getPlatformNoAd("com.valretix.ValretixInterstitialAd"));
            }
            return;
        }
        // valretixAd is only set after positionData has been stored, so reading
        // positionData.positionId here cannot hit a null config.
        if (ObjectUtils.checkObjectNotNull(valretixAd) && valretixAd.isReady(positionData.positionId)) {
            valretixAd.show(activity, positionData.positionId, new ValretixInterstitialAd.a_2() {
                @Override
                public void onAdDisplayed() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoaded();
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialClosed();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialClicked();
                    }
                }

                @Override
                public void onAdError(int error, String message) {
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onInterstitialLoadFailed(message);
                    }
                }
            });
        } else if (ObjectUtils.checkObjectNotNull(listener)) {
            listener.onInterstitialLoadFailed("no ad filling");
        }
    }
}
