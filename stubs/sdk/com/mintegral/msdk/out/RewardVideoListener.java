/*
 * Stand-in for the Mintegral ad SDK (no reachable registry serves it): the rewarded video's listener.
 */
package com.mintegral.msdk.out;

public interface RewardVideoListener {

    void onLoadSuccess(String placementId);

    void onVideoLoadSuccess(String placementId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView, String placementId, float rewardAmount);

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String placementId);
}
