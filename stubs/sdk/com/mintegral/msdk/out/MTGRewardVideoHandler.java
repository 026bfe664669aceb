/*
 * Stand-in for the Mintegral ad SDK (no reachable registry serves it): the rewarded video. It loads
 * for any unit id but an empty one and shows a placeholder dialog; closing it completes the video.
 */
package com.mintegral.msdk.out;

import android.app.Activity;

import standin.Placeholder;

public class MTGRewardVideoHandler {

    private final Activity activity;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.fill(unitId, () -> {
            ready = true;
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        }, () -> listener.onVideoLoadFail("no video for an empty unit id"));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(final String rewardId) {
        if (!ready) {
            listener.onShowFail("no video loaded");
            return;
        }
        ready = false;
        Placeholder.dialog(activity, "Rewarded video " + unitId, () -> listener.onVideoAdClicked(unitId),
                () -> listener.onAdClose(true, unitId, 1));
        listener.onAdShow();
    }
}
