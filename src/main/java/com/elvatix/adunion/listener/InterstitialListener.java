/*
 * Callbacks through one interstitial's load, click and close; a failed load carries a message.
 */
package com.elvatix.adunion.listener;

public interface InterstitialListener {

    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String message);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
