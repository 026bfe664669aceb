/*
 * Contract for interstitial adapters: loadInterstitial prepares an ad, show displays it, and
 * results reach the listener.
 */
package com.elvatix.adunion.interstitial.api;

import android.app.Activity;

import com.elvatix.adunion.config.AdConfig;
import com.elvatix.adunion.listener.InterstitialListener;

/**
 * InterstitialPlatform
 */
public interface InterstitialPlatform {
    void loadInterstitial(Activity activity, AdConfig positionData, InterstitialListener listener);

    void show();
}
