/*
 * Stand-in for the Valretix ad SDK core (no reachable registry serves it):  the splash, which loads as it is
 * created. It shows a placeholder in the container and ends by itself while resumed, or fails for an
 * empty block id.
 */
package com.valretix;

import android.app.Activity;
import android.view.ViewGroup;

import standin.Placeholder;

public class ValretixSplashAd {

    private Placeholder.Splash splash;

    public ValretixSplashAd(Activity activity, final ViewGroup container, final String blockId,
                            final IValretixAdsListener listener) {
        Placeholder.fill(blockId, () -> {
            splash = Placeholder.splash(container, "Splash ad " + blockId, () -> listener.onAdsClick(blockId),
                    () -> listener.onAdsDismissed(blockId, ValretixAds.FinishState.CLOSED));
            listener.onAdsReady(blockId);
            listener.onAdsPresent(blockId);
        }, () -> listener.onAdsFailure(blockId, ValretixAdsError.INVALID_ARGUMENT, "no splash for an empty block id"));
    }

    public void onRestart() {
        onResume();
    }

    public void onResume() {
        if (splash != null) {
            splash.schedule();
        }
    }

    public void onPause() {
        if (splash != null) {
            splash.pause();
        }
    }

    public void onStop() {
        onPause();
    }

    public void onDestroy() {
        if (splash != null) {
            splash.run();
        }
    }
}
