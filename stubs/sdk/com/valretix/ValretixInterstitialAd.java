/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the interstitial. Any block id but
 * an empty one is ready; it shows as a placeholder dialog.
 */
package com.valretix;

import android.app.Activity;
import android.text.TextUtils;

import standin.Placeholder;

public class ValretixInterstitialAd {

    public interface a_2 {

        void onAdDisplayed();

        void onAdDismissed();

        void onAdClicked();

        void onAdError(int error, String message);
    }

    public ValretixInterstitialAd(Activity activity) {
    }

    public boolean isReady(String blockId) {
        return !TextUtils.isEmpty(blockId);
    }

    public void show(Activity activity, String blockId, final a_2 callback) {
        if (!isReady(blockId)) {
            callback.onAdError(ValretixAdsError.INVALID_ARGUMENT.ordinal(), "no interstitial for an empty block id");
            return;
        }
        Placeholder.dialog(activity, "Interstitial ad " + blockId, callback::onAdClicked, callback::onAdDismissed);
        callback.onAdDisplayed();
    }
}
