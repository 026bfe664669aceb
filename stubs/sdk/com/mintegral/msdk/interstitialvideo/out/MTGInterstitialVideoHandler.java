/*
 * Stand-in for the Mintegral ad SDK (no reachable registry serves it): the interstitial video. It
 * loads for any unit id but an empty one and shows a placeholder dialog.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;

import standin.Placeholder;

public class MTGInterstitialVideoHandler {

    private final Activity activity;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.fill(unitId, () -> {
            ready = true;
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        }, () -> listener.onVideoLoadFail("no video for an empty unit id"));
    }

    public void show() {
        if (!ready) {
            listener.onShowFail("no video loaded");
            return;
        }
        ready = false;
        Placeholder.dialog(activity, "Interstitial video " + unitId, () -> listener.onVideoAdClicked(unitId),
                () -> listener.onAdClose(true));
        listener.onAdShow();
    }
}
