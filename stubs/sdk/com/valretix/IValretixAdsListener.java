/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the listener of a splash or video ad.
 */
package com.valretix;

public interface IValretixAdsListener {

    void onAdsReady(String blockId);

    void onAdsPresent(String blockId);

    void onAdsClick(String blockId);

    void onAdsDismissed(String blockId, ValretixAds.FinishState finishState);

    void onAdsFailure(String blockId, ValretixAdsError error, String message);
}
