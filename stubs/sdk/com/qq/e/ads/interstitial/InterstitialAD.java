/*
 * Stand-in for the GDT ad SDK (no reachable registry serves it): the interstitial. It receives an
 * ad for any position id but an empty one, and shows it as a placeholder dialog.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import standin.Placeholder;

public class InterstitialAD {

    private final Activity activity;
    private final String posId;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.fill(posId, () -> listener.onADReceive(),
                () -> listener.onNoAD(new AdError(AdError.NO_AD, "no interstitial for an empty position id")));
    }

    public void show() {
        Placeholder.dialog(activity, "Interstitial ad " + posId, () -> listener.onADClicked(), () -> listener.onADClosed());
    }
}
