/*
 * Stand-in for the GDT ad SDK (no reachable registry serves it): the splash, which loads as it is
 * created. It shows a placeholder in the container and ends by itself, or has no ad for an empty
 * position id.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class SplashAD {

    public SplashAD(Activity activity, final ViewGroup container, String appId, final String posId,
                    final SplashADListener listener) {
        Placeholder.fill(posId, () -> {
            Placeholder.splash(container, "Splash ad " + posId, listener::onADClicked, listener::onADDismissed);
            listener.onADPresent();
            listener.onADExposure();
        }, () -> listener.onNoAD(new AdError(AdError.NO_AD, "no splash for an empty position id")));
    }
}
