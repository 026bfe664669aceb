/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the rewarded video. It is ready
 * once created; it shows as a placeholder dialog, or fails for an empty block id.
 */
package com.valretix;

import android.app.Activity;
import android.text.TextUtils;

import standin.Placeholder;

public class ValretixVideoAd {

    private final IValretixAdsListener listener;
    private boolean ready;

    public ValretixVideoAd(Activity activity, IValretixAdsListener listener) {
        this.listener = listener;
        Placeholder.post(() -> {
            ready = true;
            listener.onAdsReady("");
        });
    }

    public boolean isReady(String blockId) {
        return ready;
    }

    public void show(Activity activity, final String blockId) {
        if (TextUtils.isEmpty(blockId)) {
            listener.onAdsFailure(blockId, ValretixAdsError.INVALID_ARGUMENT, "no video for an empty block id");
            return;
        }
        Placeholder.dialog(activity, "Rewarded video " + blockId, () -> listener.onAdsClick(blockId),
                () -> listener.onAdsDismissed(blockId, ValretixAds.FinishState.CLOSED));
        listener.onAdsPresent(blockId);
    }
}
