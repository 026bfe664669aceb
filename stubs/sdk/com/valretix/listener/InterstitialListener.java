/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the listener of an interstitial
 * that a platform adapter loads.
 */
package com.valretix.listener;

import com.valretix.ValretixAdsError;

public interface InterstitialListener {

    void onCacheReady(String blockId);

    void onAdFailed(String blockId, ValretixAdsError error, String message);

    void onAdShow(String blockId, String platformName);

    void onAdClick(String blockId);

    void onAdClose(String blockId);
}
